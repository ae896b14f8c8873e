/*
 * Declares the presenter, view and navigator interfaces for the game tour screen.
 */
package com.bralevo.unified.gametour

import android.os.Bundle
import com.bralevo.unified.common.ICommonNavigator
import com.bralevo.unified.common.PresenterWithGameItem
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.ui.IView

class GameTourContract {

    /**
     * Adds a start-tour action to the shared game-item presenter.
     */
    interface Presenter : PresenterWithGameItem {
        fun startTourClicked()
    }

    interface View : IView {
        fun showGames(items: List<LobbyGameInfo>)
    }

    interface Navigator: ICommonNavigator {
        /**
         * gameActivityOptions, analyticsParams and gameTour all accept null.
         */
        fun runGame(
            gameInfo: LobbyGameInfo,
            gameActivityOptions: Bundle?,
            analyticsParams: Map<String, String>?,
            gameTour: GameTourModel?
        )

        fun showGameDetails(
            gameInfo: LobbyGameInfo, gameItemView: IGameItemView?,
            gameTour: GameTourModel?,
            gameSource: String
        )

        /**
         * Takes a non-null tour model, unlike the nullable gameTour arguments above.
         */
        fun startGameTour(gameTourModel: GameTourModel)
    }
}
