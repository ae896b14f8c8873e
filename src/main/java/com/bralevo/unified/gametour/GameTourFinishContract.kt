/*
 * Pairs the tour-finish screen's view and presenter, with the presenter calling close and
 * showGameTour.
 */
package com.bralevo.unified.gametour

import com.bralevo.unified.commons.game.GameTourModel

class GameTourFinishContract {
    interface View {
        fun close()
        fun showGameTour(gameTourModel: GameTourModel?)
    }

    interface Presenter {
        fun okButtonClicked()
        fun onResume()
    }
 }
