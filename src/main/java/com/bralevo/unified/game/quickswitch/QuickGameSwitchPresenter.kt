/*
 * Drives a swipe control for jumping straight to the previous or next game. On attach it stores
 * the activity and login state, then subscribe looks up both neighbour games on the IO dispatcher
 * and passes their labels and icons to the view. A swipe action goes through performGameSwitch,
 * which launches the game with a custom animation unless an optional dispatcher takes over running
 * it. A change in login state on the user state flow cancels everything in uiScope and subscribes
 * again, so icons are rebuilt for the new state. On detach the activity is cleared and the
 * coroutines are cancelled.
 */
package com.bralevo.unified.game.quickswitch

import android.app.ActivityOptions
import androidx.fragment.app.FragmentActivity
import com.bralevo.game.GameLayer
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.settings.Settings
import com.bralevo.middle.userservice.UserService
import com.bralevo.unified.R
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.game.QuickGameSwitch
import com.bralevo.unified.commons.game.user.UserGameService
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.GameEngine
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.utils.Logger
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

class QuickGameSwitchPresenter(
    internal val view: QuickGameSwitchContract.View,
    middleLayer: IMiddleLayer,
    private val userGameService: UserGameService
) : QuickGameSwitchContract.Presenter {
    /**
     * Set in onAttachedToWindow and cleared in onDetachedFromWindow; performGameSwitch does
     * nothing while it is null.
     */
    private var activity: FragmentActivity? = null

    private val gameLayer = middleLayer.gameLayer
    internal val gameSwitcher = gameLayer.gameSwitcher
    private val settings = middleLayer.settings
    private val userService = middleLayer.userService

    private val uiScope = newUiScope

    /**
     * These fields are assigned only when the switcher lookup returns a game, and the swipe
     * actions do nothing while they are null.
     */
    internal var previousGameInfo: LobbyGameInfo? = null
    internal var nextGameInfo: LobbyGameInfo? = null

    internal var previousText: String? = null
    internal var nextText: String? = null

    private var dispatcher: QuickGameSwitch.Dispatcher? = null
    private var callback: QuickGameSwitch.Callback? = null

    /**
     * Passed to getImageIcon and compared with each user state emission to decide whether to
     * resubscribe.
     */
    internal var loginState = false

    private fun notifyGameSwitch(@GameEngine.Type engineType: Int) {
        callback?.onGameSwitch(engineType)
    }

    private fun notifyGameSwitched(@GameEngine.Type engineType: Int) {
        callback?.onGameSwitched(engineType)
    }

    /**
     * Swipe is disabled before switching, and the callback is told onGameSwitch before switchGame
     * and onGameSwitched after it, both with the game's engine type.
     */
    private fun performGameSwitch(gameInfo: LobbyGameInfo, left: Boolean) {
        val context = activity ?: return
        view.disableSwipe()
        val engineType = gameInfo.engineType
        notifyGameSwitch(engineType)
        val nextOptions = ActivityOptions.makeCustomAnimation(
            context,
            R.anim.switch_game_in,
            R.anim.switch_game_out
        ).toBundle()
        gameLayer.switchGame(
            context,
            LaunchGameParams(
                id = gameInfo.id,
                launchOptions = nextOptions,
                isRealMode = userGameService.isRealMode && userService.userState.isLoggedIn,
                analyticsParams = GameLayer.Helper.analyticsParams(
                    "Quick Switch",
                    "quick_switch",
                    if (left) {
                        "Left"
                    } else {
                        "Right"
                    }
                )
            )
        )
        notifyGameSwitched(engineType)
    }

    private fun switchGame(gameInfo: LobbyGameInfo, left: Boolean) {
        val switch = { performGameSwitch(gameInfo, left) }
        // A dispatcher that returns true becomes responsible for calling the switch lambda; with
        // no dispatcher, or a false result, the switch runs at once.
        val dispatched = dispatcher?.onDispatchGameSwitch(switch) ?: false
        if (!dispatched) {
            switch()
        }
    }

    private fun logError(e: Throwable) {
        // Cancellations are wrapped so the log shows which class was cancelled
        if (e is CancellationException) {
            Logger.e(
                CancellationException(
                    "Cancellation of " + Thread.currentThread().stackTrace[2].className,
                    e
                )
            )
        } else {
            Logger.e(e)
        }
    }

    internal fun subscribe() {
        uiScope.launch(EmptyCoroutineContext) {
            try {
                // The lookup runs off the main thread, and the result is applied to the view back
                // in uiScope.
                val prevInfo = withContext(Dispatchers.IO + Job()) {
                    gameSwitcher.getPrevious()
                }
                // A null result hides the previous-game swipe action instead of showing it.
                if (null != prevInfo) {
                    previousGameInfo = prevInfo
                    previousText = I18N.getFormatted(
                        "LOBBY_GAME_SWITCH_SWIPE_FORMAT",
                        previousGameInfo!!.name
                    )
                    val imageIcon = prevInfo.getImageIcon(
                        imageType = "10x10",
                        withBackground = true,
                        withName = true,
                        loginState = loginState
                    )
                    view.setVisibilityPreviousSwipeActionView(true)
                    view.showPreviousGameSwitch(imageIcon, previousText)
                } else {
                    view.setVisibilityPreviousSwipeActionView(false)
                }
            } catch (e: Throwable) {
                logError(e)
            }
        }
        uiScope.launch(EmptyCoroutineContext) {
            try {
                val nextInfo = withContext(Dispatchers.IO + Job()) {
                    gameSwitcher.getNext()
                }
                // Same flow as the previous-game lookup, but for the next game.
                if (null != nextInfo) {
                    nextGameInfo = nextInfo
                    nextText = I18N.getFormatted(
                        "LOBBY_GAME_SWITCH_SWIPE_FORMAT",
                        nextGameInfo!!.name
                    )
                    val imageIcon = nextInfo.getImageIcon(
                        imageType = "10x10",
                        withBackground = true,
                        withName = true,
                        loginState = loginState
                    )
                    view.showNextGameSwitch(imageIcon, nextText)
                    view.setVisibilityNextSwipeActionView(true)
                } else {
                    view.setVisibilityNextSwipeActionView(false)
                }
            } catch (e: Throwable) {
                logError(e)
            }
        }
        // Only a change in isLoggedIn acts; an emission equal to the stored state does nothing. On
        // a change, unsubscribe cancels both lookups and this collector, then subscribe launches
        // fresh ones that use the new loginState for icons.
        userService.userStateFlow
            .flowOn(Dispatchers.IO)
            .onEach { state ->
                val newLoginState = state.isLoggedIn
                if (newLoginState != loginState) {
                    loginState = newLoginState
                    Logger.d("QuickGameSwitchPresenter userStateChanged")
                    unsubscribe()
                    subscribe()
                }
            }
            .onCompletion {
            }
            .catch {
                // An upstream error ends collection, so login changes are no longer tracked until
                // the next subscribe.
                Logger.e(it)
            }
            .launchIn(uiScope)
    }

    internal fun unsubscribe() {
        // Cancels the coroutines that subscribe launched in uiScope.
        uiScope.cancelChildren()
    }

    /*******************
     * Public methods  *
     ******************/

    override fun setCallback(callback: QuickGameSwitch.Callback?) {
        this.callback = callback
    }

    override fun setDispatcher(dispatcher: QuickGameSwitch.Dispatcher?) {
        this.dispatcher = dispatcher
    }

    override fun onShowSwitches() {
        view.showSwitchViews()
        view.enableSwipe()
    }

    override fun onHideSwitches() {
        view.disableSwipe()
        view.hideSwitchViews()
        // The tip is hidden only while it has not yet been marked as shown.
        if (!settings.isQuickGameSwitchingTooltipShown) {
            view.hideTip(nextText)
        }
    }

    override fun onAttachedToWindow(activity: FragmentActivity, loginState: Boolean) {
        this.activity = activity
        this.loginState = loginState
        subscribe()
    }

    override fun onDetachedFromWindow() {
        activity = null
        unsubscribe()
    }

    override fun onNextGameSwitchInitialized() {
        // The tip keeps appearing on each initialization until onCloseTip records it as shown.
        if (!settings.isQuickGameSwitchingTooltipShown) {
            view.showTip(
                I18N.get("LOBBY_GAME_SWITCH_TOP_TIP"),
                I18N.get("LOBBY_GAME_SWITCH_NEXT_TIP")
            )
        }
    }

    override fun onNextGameSwitchAction() {
        // Does nothing if no next game has been loaded yet.
        nextGameInfo?.let {
            switchGame(it, false)
        }
    }

    override fun onPreviousGameSwitchAction() {
        previousGameInfo?.let {
            switchGame(it, true)
        }
    }

    override fun onCloseTip() {
        // Saving this flag stops later showTip and hideTip calls from onNextGameSwitchInitialized
        // and onHideSwitches.
        settings.isQuickGameSwitchingTooltipShown = true
        view.hideTip(nextText)
    }
}
