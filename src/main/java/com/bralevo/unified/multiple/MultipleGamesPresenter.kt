/*
 * Coordinates a multi-game screen. It decides whether a pending game may open, checks for broken
 * games in real mode, and records the opened game in the model's game state before telling the
 * view. Control runs from onResume into checkPendingGames, then into either askBrokenGames or
 * checkAndOpenGame. In real mode, checkAndOpenGame runs a geo check on the IO dispatcher before
 * openGame. The broken-games dialog hands control back through processBrokenGameLater or
 * resumeBrokenGame. Logging in sets the real-mode flag on both model and lobby, and may
 * force-close a game the lobby no longer lists.
 */
package com.bralevo.unified.multiple

import androidx.lifecycle.LifecycleCoroutineScope
import com.bralevo.middle.userservice.BrokenGames
import com.bralevo.unified.commons.GamesLobbyInterface
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.model.GameEngine
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscription

class MultipleGamesPresenter(
    internal val view: MultipleGamesContract.View,
    internal val model: MultipleGamesContract.Model,
    internal val lobby: GamesLobbyInterface,
    private val uiScope: LifecycleCoroutineScope
) : MultipleGamesContract.Presenter {

    private var pendingKRiseGame: LobbyGameInfo? = null
    /**
     * Read once at construction, so isOpenedGame() does not follow later changes to
     * gameState.isOpened.
     */
    private val isOpenedGame: Boolean = model.gameState.isOpened
    private var serverTimeLoginOffset: Subscription? = null
    private var userStateSubscription: Subscription? = null
    /**
     * Makes the pending-game check run only on the first onResume; later resumes skip it.
     */
    var isFirstStart: Boolean = true

    private fun askBrokenGames() = with(view) {
        setLoadingView(true)
        uiScope.launch {
            try {
                val brokenGames =
                    withContext(Dispatchers.IO + Job()) {
                        lobby.userGameService.getBrokenGames(true)
                    }
                val filteredBrokenGames = lobby.userGameService.getFilteredBrokenGames(brokenGames)
                // The dialog appears only when the filtered result is a BrokenGames that does not
                // list the pending game's id; otherwise the pending game opens at once. On the
                // dialog path the loading view stays on until processBrokenGameLater or the
                // non-switching branch of resumeBrokenGame clears it.
                if (filteredBrokenGames is BrokenGames && !filteredBrokenGames.games.contains(model.pendingGame?.id)
                ) {
                    showBrokenGamesDialog(filteredBrokenGames)
                } else {
                    checkAndOpenGame(model.pendingGame, model.isRealMode)
                    setLoadingView(false)
                }
            } catch (t: Throwable) {
                // A cancellation is wrapped with a message naming a class from the current
                // thread's stack trace and then logged like any other error. It is not rethrown,
                // so the coroutine ends normally and the loading view is cleared.
                val e = if (t is CancellationException)
                    CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", t) else t
                Logger.e(e)
                setLoadingView(false)
            }
        }

    }

    /**
     * In real mode the geo check must finish without throwing before the game opens; if it throws,
     * the error is only logged and nothing opens. In fun mode the game opens at once. A null
     * gameInfo opens nothing in either mode.
     */
    fun checkAndOpenGame(gameInfo: LobbyGameInfo?, isRealMode: Boolean) {
        if (isRealMode) {
            uiScope.launch {
                try {
                    withContext(Dispatchers.IO + Job()) {
                        lobby.makeGeoComplyCheck()
                    }
                    gameInfo?.let {
                        openGame(it, isRealMode)
                    }
                } catch (t: Throwable) {
                    val e = if (t is CancellationException)
                        CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", t) else t
                    Logger.e(e)
                }
            }
        } else {
            gameInfo?.let {
                openGame(it, isRealMode)
            }
        }
    }

    private fun isGameAvailable(gameId: String) = lobby.getLobbyGameInfo(gameId) != null

    /**
     * toMutableList returns a new list, so callers can change it without changing the manager's
     * own collection.
     */
    override fun getAvailableGames() = lobby.multipleGamesManager.availableGames.toMutableList()

    override fun isOpenedGame() = isOpenedGame

    override fun onCreate() {
        lobby.multipleGamesManager.onMultipleGamesActivityStarted()
    }

    override fun onPause() = Unit

    override fun onResume() {
        if (isFirstStart) {
            isFirstStart = false
            checkPendingGames()
        }
    }

    override fun checkPendingGames() {
        // The broken-game lookup runs only in real mode, and only when the model does not ask to
        // skip it.
        if (model.isRealMode && !model.isSkipBrokenGameCheck) {
            askBrokenGames()
        } else {
            checkAndOpenGame(model.pendingGame, model.isRealMode)
        }
    }

    override fun onStop() {
        userStateSubscription?.unsubscribe()
        serverTimeLoginOffset?.unsubscribe()
    }

    /**
     * A new LobbyGameInfo is built from the clicked item and given the HTML5 engine type; this
     * assignment leaves the clicked instance's field as it was.
     */
    override fun onGameItemClicked(gameInfo: LobbyGameInfo) =
        checkAndOpenGame(LobbyGameInfo(gameInfo).apply {
            engineType = GameEngine.HTML5_GAME_TYPE
        }, model.isRealMode)

    override fun showPendingFeature(show: Boolean) {
        if (show) {
            // If no pendingKRiseGame is held, showing the feature opens nothing.
            pendingKRiseGame?.let {
                checkAndOpenGame(it, model.isRealMode)
            }
        } else {
            checkAndOpenGame(model.pendingGame, model.isRealMode)
        }
    }

    override fun processBrokenGameLater() {
        checkAndOpenGame(model.pendingGame, model.isRealMode)
        view.setLoadingView(false)
    }

    /**
     * When switching from fun to real, an installed game goes to the view as a real-mode launch
     * tagged with the broken-game pop-up source, and the loading view is not cleared. Otherwise an
     * installed game opens through checkAndOpenGame in the current mode. A game that is not
     * installed shows its info screen with the same source tag.
     */
    override fun resumeBrokenGame(gameId: String, switchingFromFunToReal: Boolean) {
        if (switchingFromFunToReal) {
            if (lobby.isGameInstalled(gameId, LaunchGameParams(gameId = gameId))) {
                view.switchGame(
                    LaunchGameParams(gameId = gameId)
                        .analyticParams(mapOf("{game_source}" to "broken_game_pop_up"))
                        .realMode(true)
                )
            } else {
                view.openGameInfo(gameId, "broken_game_pop_up")
            }
        } else {
            if (lobby.isGameInstalled(gameId, LaunchGameParams(gameId = gameId))) {
                checkAndOpenGame(lobby.getLobbyGameInfo(gameId), model.isRealMode)
                view.setLoadingView(false)
            } else {
                view.setLoadingView(false)
                view.openGameInfo(gameId, "broken_game_pop_up")
            }
        }
    }

    override fun onGameStateChanged(isBusy: Boolean) {
        model.gameState.isGameBusy = isBusy
    }

    override fun onLoggedIn() {
        with(model) {
            isRealMode = true
            lobby.isRealMode = true

            // The open game is closed when it has no id or the lobby has no info for it. For
            // example, a null gameId makes let yield null, which is not true, so the game closes.
            // Its name, if present, is shown as unavailable, and the state is cleared before the
            // forced close.
            if (gameState.isOpened && gameState.gameId?.let { isGameAvailable(it) } != true) {
                gameState.gameName?.let { view.showGameUnavailableMessage(it, true) }
                gameState.clear()
                view.closeForceFromView()
            } else view.switchGamesToLoginState()
        }
    }

    override fun switchFromFunToReal() {
        uiScope.launch {
            try {
                // The geo check, broken-game fetch and filtering all run on the IO dispatcher. If
                // any of them throws, the switch stops and the error is only logged.
                val result =
                    withContext(Dispatchers.IO + Job()) {
                        lobby.makeGeoComplyCheck()
                        val brokenGames = lobby.userGameService.getBrokenGames()
                        lobby.userGameService.getFilteredBrokenGames(brokenGames)
                    }
                if (result is BrokenGames && !result.games.contains(model.pendingGame?.id)
                ) {
                    view.showBrokenGamesDialog(result, true)
                } else {
                    onLoggedIn()
                }
            } catch (t: Throwable) {
                val e = if (t is CancellationException)
                    CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", t) else t
                Logger.e(e)
            }
        }
    }

    override fun onLaunchGameInNewScreen(params: LaunchGameParams) {
        view.launchGameInNewActivity(params)
    }

    /**
     * Notifies the games manager and game tour, then fills the game state from gameInfo before the
     * view opens the game. onLoggedIn relies on this state to decide whether the game is still
     * available.
     */
    fun openGame(gameInfo: LobbyGameInfo, isRealMode: Boolean) {
        lobby.multipleGamesManager.onGameOpened(gameInfo.id)
        lobby.gameTour.onGameStart(gameInfo.id)
        with(model) {
            gameState.isOpened = true
            gameState.gameId = gameInfo.id
            gameState.externalGameId = gameInfo.externalGameId
            gameState.gameName = gameInfo.name
            gameState.engine = gameInfo.engineType
        }
        view.openGame(gameInfo, isRealMode)
    }
}
