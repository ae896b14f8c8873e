/*
 * Drives a login screen: it forwards login requests to the user service, collects that service's
 * login event flow on uiScope and turns each LoginState into view and navigator calls. A LoggedIn
 * event saves the user name and hands the event to the popups manager. When the manager reports
 * FINISH, the presenter may launch the pending game, sets isFinishingAfterLogin and closes the
 * screen, so onDestroy runs the exit action instead of stopping the login. Between onStop and
 * onStart, a background collector only records that events arrived, and onStart then replays the
 * service's latest event before subscribing again.
 */
package com.bralevo.unified.login

import com.bralevo.game.GameLayer
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.middle.userservice.LoginState
import com.bralevo.middle.userservice.LoginState.Cancel
import com.bralevo.middle.userservice.LoginState.Error
import com.bralevo.middle.userservice.LoginState.ForceUpdate
import com.bralevo.middle.userservice.LoginState.GamStopSelfExcluded
import com.bralevo.middle.userservice.LoginState.Loading
import com.bralevo.middle.userservice.LoginState.LoggedIn
import com.bralevo.middle.userservice.LoginState.LoggedOut
import com.bralevo.middle.userservice.LoginState.NameVerificationFail
import com.bralevo.middle.userservice.LoginState.NeedToResetPassword
import com.bralevo.middle.userservice.LoginState.ShowTermsAndConditions
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.commons.utils.corouatines.newIoScope
import com.bralevo.unified.header.HeaderPresenter
import com.bralevo.unified.login.fingerprint.FingerprintHelper
import com.bralevo.unified.login.loginpopups.LoginPopupsManager
import com.bralevo.unified.login.weblogin.WebLoginModel
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * The navigator may be null, so every navigation call is a safe call and does nothing without one.
 * selectBottomNavigationItem is used only when the account screen is opened.
 */
open class BaseLoginPresenter<V : BaseLoginContract.View, N : BaseLoginContract.Navigator, out M : BaseLoginContract.Model>(
    private val middleLayer: MiddleLayer,
    private var fingerprintHelper: FingerprintHelper,
    view: V,
    navigator: N?,
    protected val model: M,
    private val loginPopupsManager: LoginPopupsManager,
    private val selectBottomNavigationItem: Boolean,
    private val uiScope: CoroutineScope
) : HeaderPresenter<V, N>(view, navigator), BaseLoginContract.Presenter {

    /**
     * Hosts only the collector started in onStop. onStart cancels its children, and onDestroy
     * cancels the scope itself, so it takes no new work after destroy.
     */
    private val backgroundScope: CoroutineScope = newIoScope

    companion object {
        private const val EMPTY_EXTERNAL_TOKEN = ""
    }

    /**
     * Starts as LoggedOut and is overwritten by every event in setLoginState. onStop and the
     * FINISH handler read it to tell whether a login has completed.
     */
    var loginState: LoginState = LoggedOut

    /**
     * field to track events for all subscribers. hasPendingEvents=true means that at leas one event was emitted
     */
    protected var hasPendingEvents = false
    /**
     * Set only when the popups finish after a login that leaves the screen. onDestroy uses it to
     * choose makeExitAction over stopLogin.
     */
    protected var isFinishingAfterLogin = false

    init {
        fingerprintHelper.injectNavigator(this)
    }

    /**
     * Both the saved user name and the cookie user name are set from the login name before the
     * event goes on to the popups manager through onLoginProcessed.
     */
    private fun handleLoggedInState(loginEvent: LoginEvent) {
        val userName = middleLayer.repository.userInfo.loginCredentials.loginName
        val password = middleLayer.repository.userInfo.loginCredentials.password
        var externalToken = middleLayer.repository.userInfo.loginCredentials.externalToken
        val umsAuthToken = middleLayer.repository.userInfo.loginCredentials.umsAuthToken
        middleLayer.settings.savedUserName = userName
        middleLayer.settings.cookieUserName = userName

        var loginWithCookies = false
        (model as? WebLoginModel)?.run {
            loginWithCookies = isLoginWithCookies()
            if (loginWithCookies) {
                externalToken = EMPTY_EXTERNAL_TOKEN
            }
        }

        if (model.stayOnPageAfterLogin()) {
            view.setProgressIndicator(false)
        }

        // Both branches process the event; they differ only in whether the progress indicator is
        // shown afterwards. Example: with stayOnPageAfterLogin true and a non-blank password, the
        // indicator is hidden above and then shown again here. With every credential blank and no
        // cookie login, it stays hidden.
        if (password.isNotBlank() || externalToken.isNotBlank() || umsAuthToken.isNotBlank() || loginWithCookies) {
            onLoginProcessed(loginEvent)
            view.setProgressIndicator(true)
        } else {
            onLoginProcessed(loginEvent)
        }
    }

    /***
     * fire needed actions after closing the login screen
     ***/
    private fun makeExitAction() {
        val menuItemStyle = model.menuItemStyle
        // The account, cashier and home actions each navigate and return, so only other actions
        // fall through to firing the stored menu item style.
        when (model.action) {
            Action.OpenAccount -> {
                navigator?.showMyAccount(menuItemStyle, selectBottomNavigationItem)
                return
            }
            Action.OpenCashier -> {
                navigator?.showDeposit()
                return
            }
            Action.Home -> {
                navigator?.startMainScreen()
                return
            }
            else -> Unit
        }

        // Nothing happens when menuItemStyle is null.
        menuItemStyle?.run {
            navigator?.fireMenuAction(this)
        }
    }

    private var launchGameJob: Job? = null
    private var popupsShownJob: Job? = null

    private fun subscribeToLoginPopupsEvents() {
        // Cancelling before reassigning keeps a single collector per popup flow, even though
        // onStart calls this method every time it runs.
        launchGameJob?.cancelSafely()
        popupsShownJob?.cancelSafely()
        launchGameJob = loginPopupsManager.launchGameListener()
            .flowOn(Dispatchers.IO)
            .onEach { (gameName, key) ->
                // The popup gives the game to start and the game source for analytics.
                navigator?.runGame(
                    LaunchGameParams(gameId = gameName, analyticsParams = GameLayer.Helper.analyticsParams(gameSource = key))
                )
                navigator?.closeLoginScreen()
            }
            .onCompletion { }
            .catch { e: Throwable ->
                Logger.e(e)
            }.launchIn(uiScope)

        popupsShownJob = loginPopupsManager.loginPopupsShown()
            .flowOn(Dispatchers.IO)
            .onEach { stage ->
                if (stage == LoginPopupsManager.FINISH) {
                    // The popups for the delivered event are done, so the next onStart has nothing
                    // left to replay.
                    hasPendingEvents = false
                    // Once a login's popups are done the screen closes, starting the game the
                    // login was for (its broken-game and KRise checks were the popups' job);
                    // onDestroy then runs the exit action.
                    if (loginState == LoggedIn && !model.stayOnPageAfterLogin()) {
                        model.game?.let {
                            navigator?.runGame(
                                LaunchGameParams(gameId = it.id, forbidBrokenGameDialog = true, forbidKRiseDialog = true,
                                    analyticParams = model.analyticsParams.orEmpty()).realMode(true)
                            )
                        }
                        isFinishingAfterLogin = true
                        closeLogin()
                    }
                }
                // Progress stays visible for every stage except FINISH.
                view.setProgressIndicator(stage != LoginPopupsManager.FINISH)
            }
            .onCompletion { }
            .catch { e: Throwable ->
                Logger.e(e)
            }.launchIn(uiScope)
    }

    override fun acceptTermsAndConditions(accept: Boolean) {
        // Accepting sends the acceptance and shows progress while waiting; declining forces a
        // logout and hides progress.
        if (accept) {
            middleLayer.userService.acceptTermsAndConditions()
            view.setProgressIndicator(true)
        } else {
            middleLayer.userService.forceLogout()
            view.setProgressIndicator(false)
        }
    }

    override fun closeLogin() {
        navigator?.closeLoginScreen()
    }

    override fun doLogin(
        userName: String,
        password: String,
        customTokens: Map<String, String>
    ) {
        middleLayer.userService.login(userName, password, customTokens)
    }

    override fun doLoginByCookies(
        userName: String,
        customTokens: Map<String, String>
    ) {
        middleLayer.userService.loginWithCookies(userName, customTokens)
    }

    override fun doLoginByExternalToken(
        userName: String,
        externalToken: String,
        customTokens: Map<String, String>
    ) {
        middleLayer.userService.loginByExternalToken(
            userName,
            externalToken,
            customTokens
        )
    }

    override fun doLoginByTempToken(
        userName: String,
        tempToken: String,
        customTokens: Map<String, String>
    ) {
        middleLayer.userService.loginByTempToken(userName, tempToken, customTokens)
    }

    override fun forgotPasswordButtonClicked(userName: String) {
        navigator?.showForgotPasswordScreen(model.game, userName)
    }

    override fun headerClicked() {
        view.scrollContentUp()
    }

    override fun lockBackButton(isLocked: Boolean) {
        navigator?.lockBackButton(isLocked)
    }

    /**
     * The exit action runs only after a login that completed and closed the screen; in every other
     * case the user service is told to stop the login in progress.
     */
    override fun onDestroy() {
        super.onDestroy()
        backgroundScope.cancel()
        hasPendingEvents = false
        if (isFinishingAfterLogin) {
            makeExitAction()
        } else {
            middleLayer.userService.stopLogin()
        }
    }

    override fun onLoginProcessed(loginEvent: LoginEvent) {
        // The native login timestamp is saved before the popups manager receives the event.
        middleLayer.fingerprintLogin.saveNativeLoginTimestampIfRequired()
        loginPopupsManager.processLogin(loginEvent)
    }

    /**
     * subscribeToLoginPopupsEvents replaces its collectors in uiScope every time onStart runs; the
     * login events collector runs until onStop.
     */
    override fun onStart() {
        super.onStart()
        subscribeToLoginPopupsEvents()
        fingerprintHelper.onStart()
        backgroundScope.cancelChildren() // stops the collector started in onStop
        // Only the service's most recent event is replayed, not each missed one. It is applied
        // before the new subscription so the view catches up first.
        if (hasPendingEvents) {
            setLoginState(middleLayer.userService.latestLoginEvent)
        }

        subscribeToLoginEvents()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling the UI collector stops view updates while stopped. If the user is already
        // LoggedIn, no background collector starts and hasPendingEvents keeps its value.
        loginEventsJob?.cancelSafely()
        //Let's collect all events after onStop
        if (loginState != LoggedIn) {
            middleLayer.userService.loginEventFlow
                .flowOn(Dispatchers.IO)
                .onEach {
                    hasPendingEvents = true
                }
                .onCompletion { }
                .catch { e: Throwable ->
                    Logger.e(e)
                }.launchIn(backgroundScope)
        }
    }

    override fun registrationButtonClicked() {
        navigator?.showRegistration(model.game)
    }

    private var loginEventsJob: Job? = null

    override fun subscribeToLoginEvents() {
        // Each event reaches setLoginState on uiScope. An exception from upstream is logged, and
        // then collection ends.
        loginEventsJob = middleLayer.userService.loginEventFlow.flowOn(Dispatchers.IO)
            .onEach { loginEvent ->
                setLoginState(loginEvent)
            }
            .onCompletion { }
            .catch { e: Throwable ->
                Logger.e(e)
            }.launchIn(uiScope)
    }

    private fun setLoginState(loginEvent: LoginEvent) {
        Logger.d("Login event ${loginEvent.loginState}")

        // loginState is stored before branching, so handleLoggedInState and the later FINISH check
        // see the new state. States not listed only update loginState.
        loginState = loginEvent.loginState
        when (loginEvent.loginState) {
            Loading -> {
                view.setProgressIndicator(true)
            }
            LoggedIn -> {
                // Progress is not cleared here; the popup FINISH stage hides it.
                handleLoggedInState(loginEvent)
            }
            Error -> {
                view.setProgressIndicator(false)
                view.showError(loginEvent.data)
            }
            ShowTermsAndConditions -> {
                view.showTermsAndConditions(loginEvent.data)
            }
            NeedToResetPassword -> {
                view.setProgressIndicator(false)
                navigator?.showChangePasswordScreen(model.game)
            }
            LoggedOut -> {
                // A logout closes the login screen, passing false to the navigator.
                navigator?.closeLoginScreen(false)
            }
            Cancel -> {
                view.setProgressIndicator(false)
            }
            NameVerificationFail -> {
                view.setProgressIndicator(false)
                view.showNameVerificationFailDialog()
            }
            ForceUpdate -> {
                // Navigation to the force-update screen happens without touching the progress
                // indicator.
                navigator?.navigateToForceUpdateScreen()
            }
            GamStopSelfExcluded -> {
                view.setProgressIndicator(false)
                view.showGamStopSelfExcludedDialog(loginEvent.data)
                // After the self-exclusion dialog is shown, the password field is cleared.
                view.clearPassword()
            }
            else -> Unit
        }
    }
}
