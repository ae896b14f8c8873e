/*
 * Drives an automatic login from credentials handed in before the screen starts, then routes the
 * user onward once the login has finished. The setters fill plain fields, and onCreate reads them,
 * so they must be called first. onResume subscribes in uiScope to the user service's login events
 * and to the login popups manager. Each event is stored in the model and mapped to view or
 * navigator actions. A LoggedIn event is passed to the popups manager, and only its popups-shown
 * emission triggers processLogin, which does the navigation and sends analytics.
 */
package com.bralevo.unified.login.autologin

import android.text.TextUtils
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.middle.userservice.LoginState
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.login.BaseLoginContract
import com.bralevo.unified.login.loginpopups.LoginPopupsManager
import com.bralevo.unified.ui.BasePresenter
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

internal class AutoLoginPresenter(
    view: AutoLoginContract.View,
    navigator: AutoLoginContract.Navigator,
    private val middleLayer: MiddleLayer,
    private val model: AutoLoginContract.ViewModel,
    private val loginPopupsManager: LoginPopupsManager,
    private val uiScope: CoroutineScope
) : BasePresenter<AutoLoginContract.View, AutoLoginContract.Navigator>(view, navigator),
    AutoLoginContract.Presenter {

    /**
     * Where to go after login: processLogin reads these fields in the order game, cashier,
     * redirect, landing page.
     */
    private var gameInfo: GameInfo? = null
    private var openCashier: Boolean = false
    private var redirectUrl: String? = null
    private var trackRegistration: Boolean = false

    /**
     * Only onCreate reads the credentials; the first non-empty secret among password, temptoken
     * and externalToken chooses the login call.
     */
    private var username: String? = null
    private var password: String? = null
    private var temptoken: String? = null
    private var externalToken: String? = null

    private var customTokens: HashMap<String, String> = hashMapOf()

    /**
     * Kept so that onResume can cancel the previous collectors before starting new ones.
     */
    private var loginEventJob: Job? = null
    private var loginPopupsJob: Job? = null

    override fun setLoginData(
        username: String?,
        password: String?,
        temptoken: String?,
        externalToken: String?
    ) {
        this.username = username
        this.password = password
        this.temptoken = temptoken
        this.externalToken = externalToken
    }

    override fun setRedirectUrl(redirectUrl: String?) {
        this.redirectUrl = redirectUrl
    }

    override fun setTrackRegistration(trackRegistration: Boolean) {
        this.trackRegistration = trackRegistration
    }

    override fun setGameInfo(gameInfo: GameInfo?) {
        this.gameInfo = gameInfo
    }

    override fun setOpenCashier(openCashier: Boolean) {
        this.openCashier = openCashier
    }

    override fun setTokens(tokens: HashMap<String, String>?) {
        // A null map becomes empty, so every login call in onCreate receives a non-null map.
        this.customTokens = tokens ?: hashMapOf()
    }

    override fun onCreate() {
        val userService = middleLayer.userService
        // A login starts only when no state was recorded yet or the user is logged out, so a model
        // already Loading or LoggedIn does not start a second login. For example, with password
        // empty and temptoken "abc", the second branch runs loginByTempToken. Every branch asserts
        // username non-null with !!.
        if (model.loginState == null || model.loginState == LoginState.LoggedOut) {
            if (!TextUtils.isEmpty(password)) {
                userService.login(username!!, password!!, customTokens)
            } else if (!TextUtils.isEmpty(temptoken)) {
                userService.loginByTempToken(username!!, temptoken!!, customTokens)
            } else if (!TextUtils.isEmpty(externalToken)) {
                userService.loginByExternalToken(username!!, externalToken!!, customTokens)
            } else {
                userService.loginWithCookies(username!!, customTokens)
            }
        }
    }

    /**
     * Each call replaces the two collectors in uiScope; the earlier ones are cancelled first.
     */
    override fun onResume() {
        loginEventJob?.cancel()
        loginEventJob = middleLayer.userService.loginEventFlow
            .flowOn(Dispatchers.IO)
            .onEach { setLoginState(it) }
            .onCompletion { }
            .catch { Logger.e(it) }
            .launchIn(uiScope)
        loginPopupsJob?.cancel()
        loginPopupsJob = loginPopupsManager.loginPopupsShown()
            .flowOn(Dispatchers.IO)
            .onEach { processLogin() }
            .onCompletion { }
            .catch { Logger.e(it) }
            .launchIn(uiScope)
    }

    private fun setLoginState(loginEvent: LoginEvent) {
        // The state is stored before the branch below, so the check in onCreate sees the latest
        // state.
        model.loginState = loginEvent.loginState
        when (loginEvent.loginState) {
            LoginState.LoggedIn -> {
                middleLayer.fingerprintLogin.saveNativeLoginTimestampIfRequired()
                // Navigation waits here, because processLogin runs only when loginPopupsShown
                // emits.
                loginPopupsManager.processLogin(loginEvent)
            }

            // Both a logout and an error send the user to the main screen and then open the login
            // screen.
            LoginState.LoggedOut, LoginState.Error -> {
                (navigator as? AutoLoginContract.Navigator)?.goToMainScreen()
                navigator?.showLogin()
            }

            LoginState.Loading ->
                view?.setProgressIndicator(true)

            LoginState.ShowTermsAndConditions ->
                view?.showTermsAndConditions(loginEvent.data)

            LoginState.ForceUpdate ->
                (navigator as? AutoLoginContract.Navigator)?.navigateToForceUpdateScreen()

            else -> Unit
        }
    }

    private fun processLogin() {
        // The screen is removed and any game launched first; after that exactly one destination is
        // chosen, cashier first, then a non-empty redirect, then the landing page if the navigator
        // supports it, and the main screen otherwise.
        navigator?.removeAutoLoginScreen()
        gameInfo?.let { navigator?.runGame(LaunchGameParams(it.id)) }
        if (openCashier) {
            (navigator as? AutoLoginContract.Navigator)?.showDeposit()
        } else if (!redirectUrl.isNullOrEmpty()) {
            navigator?.navigateToRedirectUrl(redirectUrl!!)
        } else if (navigator is BaseLoginContract.LandingPageNavigator) {
            (navigator as BaseLoginContract.LandingPageNavigator).showLandingPage(
                middleLayer.landingPageHelper.state
            )
        } else {
            (navigator as? AutoLoginContract.Navigator)?.goToMainScreen()
        }
        // The username placeholder takes the value passed to setLoginData, which may be null.
        middleLayer.analytics.sendEvent(
            Events
                .just("autologin")
                .withPlaceholder("{username}", username))

        // The sign-up event reads the username from the repository's user info, not from the field
        // used above.
        if (trackRegistration) {
            val userInfo = middleLayer.repository.userInfo
            val userName = userInfo.loginCredentials.userName
            middleLayer.analytics.sendEvent(
                Events
                    .just("on_sign_up")
                    .withPlaceholder("{username}", userName)
                    .withPlaceholder("{promoCode}", userInfo.advertiser))
        }
    }

    override fun acceptTermsAndConditions(accept: Boolean) {
        val userService = middleLayer.userService
        // On acceptance, the outcome arrives later as a login event; a decline forces a logout and
        // closes this screen.
        if (accept) {
            userService.acceptTermsAndConditions()
            view?.setProgressIndicator(true)
        } else {
            userService.forceLogout()
            (navigator as? AutoLoginContract.Navigator)?.closeCurrentScreen()
        }
    }
}
