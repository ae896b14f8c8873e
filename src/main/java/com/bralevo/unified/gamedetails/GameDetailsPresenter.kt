/*
 * Presenter for a game details screen that turns user login state, game download and install
 * state, jackpot, bets-per-line and content-availability streams into calls on the view. Each
 * onResume cancels the collectors from the previous call, starts new ones in uiScope and then
 * forces one refresh. checkVisualState remembers the last login and game-state pair, so repeated
 * identical emissions from several streams do not redraw the view. Download progress is collected
 * by a single job that is restarted only when it is no longer active.
 */
package com.bralevo.unified.gamedetails

import com.bralevo.game.download.GameState
import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.common.BasePresenterWithGameItem
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.main.gamelist.GameListInteractor
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.Utils
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * A null or blank gameSource is passed to the base presenter as "Game Info".
 */
class GameDetailsPresenter(
    view: GameDetailsContract.View,
    navigator: GameDetailsContract.Navigator?,
    middleLayer: MiddleLayer,
    private val gameInfo: LobbyGameInfo,
    private val gameTour: GameTourModel?,
    gameSource: String?,
    private val uiScope: CoroutineScope,
) : BasePresenterWithGameItem<GameDetailsContract.View, GameDetailsContract.Navigator>(
    view, navigator, middleLayer, gameSource?.takeIf { it.isNotBlank() } ?: "Game Info"
), GameDetailsContract.Presenter {
    private val repository = middleLayer.repository
    private val userService = middleLayer.userService
    // lastGameState and lastLoggedIn are both null until the first checkVisualState call, so that
    // first call never returns early.
    private var lastGameState: GameState? = null
    private var lastLoggedIn: Boolean? = null

    private fun checkIsGameAvailable() {
        val gameAvailable = middleLayer.gamesRepository.isGameAvailable(gameInfo.id)
        view.setGameIsAvailable(gameAvailable)
    }

    // Unless force is true, returns at once when both inputs equal the cached pair. For example,
    // two calls with (true, Installed) redraw only once.
    private fun checkVisualState(isUserLoggedIn: Boolean, state: GameState, force: Boolean = false) {
        if (isUserLoggedIn == lastLoggedIn && lastGameState == state && !force) return // no need to refresh UI elements visual state
        lastLoggedIn = isUserLoggedIn
        lastGameState = state

        // Installed and WaitingForUpdate lead to the same installed view, with the demo flag
        // chosen by login state. Downloading and Updating show one progress snapshot here, and
        // later values come from subscribeToGameProgress. Failed shows the error and then the idle
        // view. Any other state shows the idle view.
        when (state) {
            GameState.Installed -> {
                if (isUserLoggedIn) {
                    view.switchToInstalledLoggedInView(gameLayer.isDemoModeLoggedInSupported(gameInfo))
                } else {
                    view.switchToInstalledLoggedOutView(gameLayer.isDemoModeSupported(gameInfo))
                }
            }

            GameState.Downloaded, GameState.Installing -> view.switchToInstallingView()
            GameState.InstallingUpdate -> view.switchToInstallingView()
            GameState.Downloading -> view.showProgress(middleLayer.gameLayer.getGameDownloadingProgress(gameInfo))
            GameState.Updating -> view.showProgress(middleLayer.gameLayer.getGameDownloadingProgress(gameInfo))
            GameState.WaitingForUpdate -> {
                if (isUserLoggedIn) {
                    view.switchToInstalledLoggedInView(gameLayer.isDemoModeLoggedInSupported(gameInfo))
                } else {
                    view.switchToInstalledLoggedOutView(gameLayer.isDemoModeSupported(gameInfo))
                }
            }

            GameState.Deleting -> view.switchToDeletingView()

            GameState.Failed -> {
                view.showDownloadingError()
                view.switchToIdleView()
            }

            else -> view.switchToIdleView()
        }
    }

    // Scans the array for its min and max. An empty array leaves both sentinels in place, so the
    // check before formatting shows nothing.
    private fun showBetPerLine(betsPerLine: LongArray) {
        var min = Long.MAX_VALUE
        var max = Long.MIN_VALUE
        betsPerLine.forEach {
            if (it < min) min = it
            if (it > max) max = it
        }

        val uiPrefs = repository.currencyConfig
        val currentCurrency = repository.userInfo.balanceInfo.currencyId
        val currentCurrencySymbol = uiPrefs.getCurrencySign(currentCurrency)
        val isSignPrefix = uiPrefs.getCurrencyFormat(currentCurrency).isSymbolPrefix
        val isSignSeparated = uiPrefs.getCurrencyFormat(currentCurrency).isSymbolSeparatedWithSpace

        if (min != Long.MAX_VALUE && max != Long.MIN_VALUE) {
            var betPerLine = userService.formatMoney(min)

            // Equal bounds show one amount. Otherwise the two formatted amounts are joined with a
            // dash, for example min 10 and max 50 give formatMoney(10) + "-" + formatMoney(50).
            if (min != max) {
                betPerLine += "-" + userService.formatMoney(max)
            }

            // Removes the currency symbol and every space from the whole string, so the symbol can
            // be put back once for the whole range and not on each bound.
            betPerLine = betPerLine.replace(currentCurrencySymbol, "").replace(" ", "")

            // Puts the symbol in front or behind as the currency format says, with one space
            // between only when that format separates the symbol.
            betPerLine = if (isSignPrefix) {
                "$currentCurrencySymbol${if (isSignSeparated) " " else ""}$betPerLine"
            } else {
                "$betPerLine${if (isSignSeparated) " " else ""}$currentCurrencySymbol"
            }

            view.showGameBetPerLine(betPerLine)
        }
    }

    private fun subscribeToBetsPerLine() {
        // configured value takes precedence over the one loaded from the game
        if (repository.licenseeSettings.isConfigGameDetailsEnabled) {
            // A null or blank configured value shows nothing, and nothing is loaded from the game
            // in that case.
            gameInfo.formattedBetPerLine?.takeIf { it.isNotBlank() }?.let {
                view.showGameBetPerLine(it)
            }
        } else {
            try {
                uiScope.launch(EmptyCoroutineContext) {
                    try {
                        val betsPerLine = withContext(Dispatchers.IO + Job()) {
                            gameLayer.getGameBetsPerLine(gameInfo)
                        }
                        // A null result throws here and is caught and logged by the handler below.
                        showBetPerLine(betsPerLine!!)
                    } catch (e: Throwable) {
                        // A cancellation is logged after being wrapped with a class name taken
                        // from the current stack trace, and it is not rethrown.
                        Logger.e(
                            if (e is CancellationException) {
                                CancellationException(
                                    "Cancellation of " + Thread.currentThread().stackTrace[2].className, e
                                )
                            } else {
                                e
                            }
                        )
                    }
                }
            } catch (e: NoSuchFieldException) {
                Logger.e(e.message)
            }
        }
    }

    private var gameProgressJob: Job? = null

    private fun subscribeToGameProgress() {
        // A new collector starts only when there is no job or the old one has finished, so
        // repeated update calls do not stack collectors. This job is not in resumeJobs, so
        // onResume does not cancel it.
        if (gameProgressJob?.isActive != true) {
            gameProgressJob = middleLayer.gameLayer.getGameDownloadProgressFlow(gameInfo)
                .flowOn(Dispatchers.IO)
                .onEach { progress ->
                    view.showProgress(progress.percentageProgress)
                }
                .onCompletion {
                }.catch { Logger.e(it) }.launchIn(uiScope)
        }
    }

    // Reads the current user and game state afresh on each call and does not use any stream value.
    private fun update(force: Boolean = false) {
        val userState = userService.userState
        val gameState = gameLayer.getGameState(gameInfo)
        checkVisualState(userState.isLoggedIn, gameState, force)
        subscribeToGameProgress()
    }

    override fun headerClicked() {
        view.scrollContentUp()
    }

    override fun onPlayForFunClicked(gameInfo: LobbyGameInfo, view: IGameItemView?) {
        // When a tour model is present, play-for-fun starts the tour and skips the base behaviour.
        if (gameTour != null) {
            navigator?.startGameTour(gameTour)
        } else {
            super.onPlayForFunClicked(gameInfo, view)
        }
    }

    override fun onPlayForRealClicked(gameInfo: LobbyGameInfo, view: IGameItemView?) {
        if (gameTour != null) {
            // With a tour, the location dialog check runs on IO first. If it throws, the game is
            // not run and the error is only logged.
            uiScope.launch(EmptyCoroutineContext) {
                try {
                    withContext(Dispatchers.IO + Job()) {
                        middleLayer.geoComplyHelper.showDialogIfNeeded()
                    }
                    navigator?.runGame(gameInfo, createGameActivityOptions(view), analyticsParams, gameTour)
                } catch (e: Throwable) {
                    Logger.e(
                        if (e is CancellationException) {
                            CancellationException(
                                "Cancellation of " + Thread.currentThread().stackTrace[2].className, e
                            )
                        } else {
                            e
                        }
                    )
                }
            }
        } else {
            super.onPlayForRealClicked(gameInfo, view)
        }
    }

    // Holds the collectors started by the most recent onResume.
    private val resumeJobs = mutableListOf<Job>()

    // Each call cancels the collectors launched by the previous call and launches new ones in
    // uiScope.
    override fun onResume() {
        resumeJobs.forEach { it.cancel() }
        resumeJobs.clear()
        // A lines value that is not numeric or is zero shows nothing.
        gameInfo.lines.toIntOrNull()?.takeIf { it != 0 }?.let {
            view.showGameLines(it)
        }

        // Also called again on every user-state emission for slot games, so bets-per-line can be
        // refreshed after a login change.
        subscribeToBetsPerLine()

        // Display jackpot
        resumeJobs += gameLayer.getSimpleGameJackpotFlow(gameInfo)
            .flowOn(Dispatchers.IO)
            .onEach { jackpot -> view.showGameJackpot(jackpot) }
            .onCompletion { }.catch { Logger.e(it) }.launchIn(uiScope)

        // Following changes in loggedIn state
        resumeJobs += userService.userStateFlow
            .flowOn(Dispatchers.IO)
            .onEach {
                // Not forced, so only a real change in login or game state redraws the view.
                checkVisualState(it.isLoggedIn, gameLayer.getGameState(gameInfo), false)

                if (Utils.isSlotGame(gameInfo)) {
                    subscribeToBetsPerLine()
                }
            }
            .onCompletion { }.catch { Logger.e(it) }.launchIn(uiScope)

        // Following changes in game state
        resumeJobs += gameLayer.gameStateFlow
            .flowOn(Dispatchers.IO)
            .onEach {
                // The emitted value is ignored. update reads the game state again and may restart
                // the progress collector.
                update()
            }
            .onCompletion { }.catch { Logger.e(it) }.launchIn(uiScope)

        // initially trigger update with force = true
        update(true)

        // Each filter emission checks availability again. If the filter flow fails, the game is
        // marked unavailable and nothing is logged.
        resumeJobs += middleLayer.contentFilter.filter(gameInfo)
            .flowOn(Dispatchers.IO)
            .onEach { checkIsGameAvailable() }
            .onCompletion { }.catch { view.setGameIsAvailable(false) }.launchIn(uiScope)

        // Changes to the game list content also trigger a new availability check for this game.
        resumeJobs += GameListInteractor.gamesContentFlow
            .flowOn(Dispatchers.IO)
            .onEach { checkIsGameAvailable() }
            .onCompletion { }.catch { Logger.e(it) }.launchIn(uiScope)
    }
}
