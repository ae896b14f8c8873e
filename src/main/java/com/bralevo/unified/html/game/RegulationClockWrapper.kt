/*
 * Manages an in-game clock widget inside a given container and drives it from the lobby's
 * game-mode flow and its regulation and panel settings. Construction subscribes to the mode flow,
 * and each emitted real-mode flag goes through showClockWidget. On the first allowed emission the
 * widget is created, added to the container and configured; later emissions refresh it or hide it.
 * The server time offset is fetched in the shared UI scope. That scope is also used by the mode
 * subscription, and the activity lifecycle methods start, stop or cancel its work.
 */
package com.bralevo.unified.html.game

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bralevo.gameplatform.GameLaunchMode
import com.bralevo.gameplatform.overlay.view.game.IClockWidget
import com.bralevo.unified.commons.GamesLobbyInterface
import com.bralevo.unified.commons.game.GameWrapper
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.RegulationConfig
import com.bralevo.unified.commons.model.RegulationType
import com.bralevo.unified.commons.model.servertime.ServerTimeOffsetInfo
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.utils.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class RegulationClockWrapper(
    private val regulationContainer: ViewGroup,
    private val lobby: GamesLobbyInterface,
    private val gameWrapper: GameWrapper,
    private val gameInfo: GameInfo,
    private val gameContext: HtmlGameContext,
    config: RegulationConfig,
) {
    /**
     * Resolved once from the config type; it selects the rules in canShowClockWidget,
     * canClockWidgetShowTimer and timerShouldTick.
     */
    private val regulationType = RegulationType.findRegulationType(config.type)

    private val panel = config.panelConfig

    /**
     * Shared by the mode subscription and the server time fetch; onActivityDestroy cancels the
     * children of both.
     */
    private val coroutineScope = newUiScope

    /**
     * Stays null until showClockWidget first passes its panel and mode checks, then the same
     * widget is reused.
     */
    internal var topClockWidget: IClockWidget? = null
    private var topUserName: TextView? = null

    private var showUserName: Boolean = false

    /**
     * Collection starts as soon as the wrapper is built, so the container may receive the widget
     * without any further call.
     */
    init {
        subscribeOnGameModeChange()
    }

    private fun checkServerTimeOption() {
        val serverTimeEnabled = lobby.isServerTimeEnabled
        setServerTimeEnabled(serverTimeEnabled)
    }

    /**
     * Both the lobby-wide flag and the setting for this game's technology must be true.
     */
    private fun isRegulationPanelEnabled(): Boolean {
        val gameTechnologySetting = lobby.getGameTechnologySetting(gameInfo.gameTechnology)
        return lobby.isRegulationPanelEnabled && gameTechnologySetting.isRegulationPanelEnabled
    }

    /**
     * Relies on topClockWidget already being set, which showClockWidget ensures before calling
     * this.
     */
    private fun setClockVisibility(visibility: Boolean) {
        topClockWidget!!.setClockWidgetEnable(visibility)
        topClockWidget!!.setVisibility(if (visibility) View.VISIBLE else View.GONE)
        if (visibility) {
            startUpdateTime()
        }
    }

    /**
     * The session timer state is pushed on every call. The offset is fetched only when a server
     * time setting exists, the user is logged in and the option is enabled; every other case
     * applies a zero offset.
     */
    private fun setServerTimeEnabled(enabled: Boolean) {
        topClockWidget?.setUserSessionTimerState(
            lobby.isLoginTimerEnabled, timerShouldTick(lobby.gameLaunchMode),
            lobby.sessionStartTime
        )
        if (lobby.hasServerTimeSetting() && lobby.userInfo.isLoggedIn && enabled) {
            // The fetch runs on IO while the widget updates run back in the UI scope.
            val context: CoroutineContext = Dispatchers.IO + Job()
            coroutineScope.launch {
                try {
                    val timeOffset: ServerTimeOffsetInfo = withContext(context) { lobby.getServerTimeOffset() }!!
                    topClockWidget?.setTimeOffset(timeOffset.offsetFromCurrentTimezone)
                    topClockWidget?.setTimeZone(timeOffset.serverTimeZone)
                } catch (e: Throwable) {
                    // Any failure, cancellation included, falls back to no offset
                    topClockWidget?.setTimeOffset(0L)
                }
            }
        } else {
            topClockWidget?.setTimeOffset(0L)
        }
    }

    /**
     * The view is added and configured first; server time and the mode-dependent views are applied
     * afterwards, on the widget that now exists.
     */
    private fun setupClockWidget(isRealMode: Boolean) {
        topClockWidget = lobby.getClockWidget(regulationContainer.context)
        regulationContainer.addView(topClockWidget!!.getView())
        topClockWidget?.apply {
            setClockWidgetEnable(isRegulationPanelEnabled())
            showGameHistory()
            showGameSearch()
            showNetPosition(
                lobby.isNetPositionAvailable(gameInfo.id),
                lobby.getNetPositionFlow(gameWrapper.busyManager.forGame(gameInfo.id).busyFlow.map {
                    it.isAutoplay || it.isBusy
                }),
            )
        }
        checkServerTimeOption()
        updateClockWidgetViews(isRealMode)
    }

    private fun startUpdateTime() {
        topClockWidget?.show()
    }

    private fun stopUpdateTime() {
        topClockWidget?.hide()
    }

    /**
     * Upstream work runs on IO and each emission is handled in the UI scope; an error is logged
     * and ends the collection.
     */
    private fun subscribeOnGameModeChange() {
        lobby.userGameService.gameModeFlow()
            .flowOn(Dispatchers.IO)
            .onEach {
                showClockWidget(it)
            }
            .onCompletion {
            }
            .catch {
                Logger.e(it)
            }.launchIn(coroutineScope)
    }

    private fun updateClockWidgetViews(isRealMode: Boolean) {
        topClockWidget?.showGameSessionTimer(lobby.isLoggedInGameSessionTimerEnabled)
        topClockWidget?.setTimersFormat(lobby.userSessionTimerFormat, lobby.gameSessionTimerFormat)
        topClockWidget?.showClock(lobby.isInGameClockEnabled)
        topClockWidget?.setRegulationEnabled(
            lobby.regulationConfig.panelConfig.regulationLogo.isInGameEnabled,
            lobby.regulationConfig.panelConfig.regulationLabel.isInGameEnabled
        )
        topClockWidget?.updateGameSessionTimer(
            lobby.isLoggedInGameSessionTimerEnabled && isRealMode,
            true
        )

        // The name is hidden first. It is then shown only when the licensee setting allows it and
        // the mode is real, using the logged-in user's name.
        topUserName = topClockWidget?.getTopUserName()
        topUserName?.isVisible = false
        showUserName = lobby.licenseeSettings.showUserName
        if (!showUserName) {
            topUserName?.isGone = true
        } else {
            topUserName?.isVisible = isRealMode
            topUserName?.text = lobby.userInfo.loginCredentials.userName
        }
    }

    /**
     * Starts from the real-game timer flag. Outside PL, for example, with that flag true in
     * FUN_IN_REAL_MODE and the fun timer disabled, the result is false. Under PL the real-game
     * flag is returned whatever the mode.
     */
    fun canClockWidgetShowTimer(launchMode: GameLaunchMode): Boolean {
        var canShowTimer = panel.timer.isGameRealEnabled
        val isGameFunEnabled = panel.timer.isGameFunEnabled
        val isRealMode = GameLaunchMode.REAL_MODE == launchMode
        val isFunInRealMode = GameLaunchMode.FUN_IN_REAL_MODE == launchMode

        // Outside PL the timer also depends on the launch mode
        if (regulationType != RegulationType.PL) {
            canShowTimer =
                canShowTimer && (isRealMode || isFunInRealMode && isGameFunEnabled)
        }
        return canShowTimer
    }

    /**
     * PT shows the clock only in real mode, COM never shows it, and every other type always does.
     */
    fun canShowClockWidget(isRealMode: Boolean) = when (regulationType) {
        RegulationType.PT -> isRealMode
        RegulationType.COM -> false
        else -> true
    }

    fun onActivityDestroy() {
        coroutineScope.cancelChildren()
    }

    /**
     * Re-reads the server time option on every start, so the offset is fetched again after
     * returning to the foreground.
     */
    fun onActivityStart() {
        checkServerTimeOption()
        startUpdateTime()
    }

    fun onActivityStop() {
        stopUpdateTime()
    }

    /**
     * Nothing happens when the panel is disabled. The hide branch runs only if the widget exists
     * and is currently enabled.
     */
    fun showClockWidget(isRealMode: Boolean) {
        if (isRegulationPanelEnabled()) {
            if (canShowClockWidget(isRealMode)) {
                if (topClockWidget == null) {
                    setupClockWidget(isRealMode)
                } else {
                    updateClockWidgetViews(isRealMode)
                }
                setClockVisibility(true)
            } else {
                topClockWidget?.let {
                    if (it.isClockWidgetEnable()) {
                        setClockVisibility(false)
                    }
                }
            }
        }
    }

    /**
     * For example, FUN_IN_REAL_MODE with the fun timer disabled gives false outside PL but true
     * under PL; REAL_MODE gives true under either.
     */
    fun timerShouldTick(launchMode: GameLaunchMode): Boolean {
        val isRealMode = GameLaunchMode.REAL_MODE == launchMode
        val isFunInRealMode = GameLaunchMode.FUN_IN_REAL_MODE == launchMode
        val isGameFunEnabled = panel.timer.isGameFunEnabled

        var isAnyModeAllowed = isRealMode || isFunInRealMode && isGameFunEnabled
        // PL ticks in fun-in-real mode regardless of the fun timer setting
        if (regulationType == RegulationType.PL) {
            isAnyModeAllowed = isRealMode || isFunInRealMode
        }

        return isAnyModeAllowed
    }
}
