/*
 * Declares the three roles of the game details screen. The view shows jackpot, bet and line values
 * and switches between download states: idle, paused with progress, installing, deleting, and
 * installed while logged in or out. The navigator launches a game or a game tour.
 */
package com.bralevo.unified.gamedetails

import android.os.Bundle
import com.bralevo.unified.common.ICommonNavigator
import com.bralevo.unified.common.PresenterWithGameItem
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.ui.IView

interface GameDetailsContract {

    interface View : IView {
        fun showGameJackpot(jackpot: String?)
        fun showGameBetPerLine(betPerLine: String?)
        fun showGameLines(lines: Int)
        fun setGameIsAvailable(isAvailable: Boolean)
        fun switchToInstalledLoggedOutView(showDemoButton: Boolean)
        fun switchToInstalledLoggedInView(supportedDemoButton: Boolean)
        fun switchToIdleView()
        fun switchToPausedView(progress: Int)
        fun switchToInstallingView()
        fun switchToDeletingView()
        fun scrollContentUp()
        fun showProgress(progress: Int)
        fun showDownloadingError()
    }

    interface Presenter : PresenterWithGameItem

    interface Navigator : ICommonNavigator {
        /**
         * The activity options, analytics parameters and tour may each be null, and how a null is
         * handled is left to implementers.
         */
        fun runGame(gameInfo: LobbyGameInfo, gameActivityOptions: Bundle?, analyticsParams: Map<String, String>?,
                    gameTour: GameTourModel?)

        fun startGameTour(gameTour: GameTourModel)
    }
}
