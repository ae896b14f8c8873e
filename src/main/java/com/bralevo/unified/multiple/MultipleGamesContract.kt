/*
 * Declares the view, presenter and model contracts for a screen that hosts games, plus a mutable
 * GameState record. View lists the screen actions a presenter can trigger. Presenter takes
 * lifecycle, login and game events. Model holds mode flags, an optional pending game and one
 * GameState object whose fields are changed in place and reset with clear.
 */
package com.bralevo.unified.multiple

import com.bralevo.middle.userservice.BrokenGames
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.model.GameEngine
import com.bralevo.unified.commons.model.LobbyGameInfo
import kotlin.annotation.AnnotationRetention.RUNTIME

interface MultipleGamesContract {
    /**
     * Runtime retention keeps this annotation readable through reflection while the app runs.
     */
    @Retention(RUNTIME)
    annotation class Layout

    interface View {
        fun showGameUnavailableMessage(gameName: String, isActivityClosing: Boolean)
        /**
         * switchingFromFunToReal defaults to false, so callers that are not switching modes can
         * omit it.
         */
        fun showBrokenGamesDialog(brokenGames: BrokenGames, switchingFromFunToReal: Boolean = false)
        fun launchGameInNewActivity(params: LaunchGameParams)
        fun switchGame(params: LaunchGameParams)
        fun setQuickSwitchEnabled(isEnabled: Boolean)
        fun closeForceFromView()
        fun setLoadingView(isVisible: Boolean)
        fun switchGamesToLoginState()
        fun showKRisePendingDialog()
        fun openGameInfo(gameId: String, gameSource: String)
        fun openGame(gameInfo: LobbyGameInfo, isRealMode: Boolean)
    }

    interface Presenter {
        fun onCreate()

        fun onResume()

        fun onPause()

        fun onStop()

        fun onLoggedIn()

        fun onLaunchGameInNewScreen(params: LaunchGameParams)

        /**
         * The return type is MutableList, so a caller may add or remove entries in the list it
         * gets back.
         */
        fun getAvailableGames(): MutableList<LobbyGameInfo>

        fun checkPendingGames()

        fun onGameStateChanged(isBusy: Boolean)

        fun isOpenedGame(): Boolean

        fun resumeBrokenGame(gameId: String, switchingFromFunToReal: Boolean)

        fun processBrokenGameLater()

        fun onGameItemClicked(gameInfo: LobbyGameInfo)

        fun switchFromFunToReal()
        fun showPendingFeature(show: Boolean)
    }

    interface Model {
        var isRealMode: Boolean
        /**
         * Through this interface gameState is read-only, so callers change the state by setting
         * its fields rather than replacing the object.
         */
        val gameState: GameState
        var isSkipBrokenGameCheck: Boolean
        val isSkipKRiseCheck: Boolean
        val pendingGame: LobbyGameInfo?
        var isAutoPlay: Boolean
    }

    class GameState {
        var isOpened: Boolean = false

        var gameId: String? = null

        var externalGameId: String? = null

        var isGameBusy: Boolean = false

        /**
         * Starts at 0, and clear sets it back to 0, so a cleared state matches a new one here too.
         */
        @GameEngine.Type
        var engine: Int = 0

        var gameName: String? = null

        /**
         * Sets every field back to the value it is declared with, leaving the object in the same
         * state as a freshly built GameState.
         */
        fun clear() {
            isOpened = false
            gameId = null
            externalGameId = null
            isGameBusy = false
            engine = 0
            gameName = null
        }
    }
}
