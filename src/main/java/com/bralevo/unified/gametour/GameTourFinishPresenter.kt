/*
 * Relays the finish screen's events. The OK click closes the view, and onResume passes the stored
 * tour to showGameTour.
 */
package com.bralevo.unified.gametour

import com.bralevo.unified.commons.game.GameTourModel

class GameTourFinishPresenter(
    private val view: GameTourFinishContract.View,
    private val gameTour: GameTourModel
) : GameTourFinishContract.Presenter {

    override fun okButtonClicked() {
        view.close()
    }

    override fun onResume() {
        view.showGameTour(gameTour)
    }
}
