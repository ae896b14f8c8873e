/*
 * Presenter for a web-based login screen: it loads a login URL into a web view and reacts to htcmd
 * commands that the page sends back. onCreate registers handler objects on the model under command
 * names, and onDestroy cancels the load timer and unregisters handlers. The handlers turn commands
 * into logins, navigation, analytics events, title changes and fingerprint calls. onStart asks the
 * model for the URL on an IO dispatcher when fetchUrlOnResume is set, loads it, and may start a
 * 30-second timer that shows the retry view unless a page-loaded command cancels it first. Login
 * commands either go through the login overloads, which choose password, temp-token,
 * external-token or cookie login, or through doLogin(command), which passes the credentials to the
 * navigator's auto-login.
 */
package com.bralevo.unified.login.weblogin

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.gson.Gson
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.analytics.TrackerData
import com.bralevo.middle.userservice.LoginState
import com.bralevo.unified.commons.analytics.AnalyticsEvent
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.fa.FAHelper
import com.bralevo.unified.commons.fingerprint.FingerprintPolicy
import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.commons.utils.corouatines.flowTimer
import com.bralevo.unified.commons.webkit.Htcmd
import com.bralevo.unified.commons.webkit.HtcmdCommandHandler
import com.bralevo.unified.commons.webkit.HtcmdDeepLinkHandler
import com.bralevo.unified.commons.webkit.HtcmdMessage
import com.bralevo.unified.login.BaseLoginContract
import com.bralevo.unified.login.BaseLoginPresenter
import com.bralevo.unified.login.fingerprint.web.WebFingerprintHelper
import com.bralevo.unified.login.loginpopups.LoginPopupsManager
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.Utils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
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
 * Most lifecycle and login logic comes from BaseLoginPresenter; this class adds the web view URL
 * loading and the htcmd command handling on top of it.
 */
class WebLoginPresenter constructor(
    private val middleLayer: MiddleLayer,
    webFingerprintHelper: WebFingerprintHelper,
    view: WebLoginContract.View,
    navigator: BaseLoginContract.Navigator?,
    model: WebLoginContract.Model,
    loginPopupsManager: LoginPopupsManager,
    selectBottomNavigationItem: Boolean,
    uiScope: LifecycleCoroutineScope
) : BaseLoginPresenter<WebLoginContract.View, BaseLoginContract.Navigator, WebLoginContract.Model>(
    middleLayer,
    webFingerprintHelper,
    view,
    navigator,
    model,
    loginPopupsManager,
    selectBottomNavigationItem,
    uiScope
), WebLoginContract.Presenter {

    private val webFingerprintHelper: WebFingerprintHelper = webFingerprintHelper
    /**
     * Holds the 30-second timer started in getUrl. It is cancelled by the pageloaded and loaded
     * commands, before a new timer starts, and in onDestroy.
     */
    private var htcmdTimeoutJob: Job? = null
    /**
     * Starts true, so the first onStart loads the URL. getUrl sets it to false once a URL is
     * obtained, onRetryClicked sets it back to true, and onStop sets it from the licensee
     * environment config.
     */
    private var fetchUrlOnResume = true
    private val uiScope: LifecycleCoroutineScope = uiScope

    /**
     * Registered for the "deeplink" command and unregistered in onDestroy.
     */
    private val deepLinkHandler: HtcmdDeepLinkHandler =
        HtcmdDeepLinkHandler(middleLayer.deepLinkNavigator)

    /**
     * A single instance is registered for the "close", "disableUI" and "enableUI" commands.
     */
    private val faHelper = FAHelper()

    /**
     * skipLogin is parsed with toBoolean, so only "true" in any letter case skips the login. For
     * example, skipLogin=yes or a missing value still reaches doLogin(command).
     */
    private val registrationSuccessHandler: HtcmdCommandHandler = object : HtcmdCommandHandler {
        override fun onCommand(command: Htcmd) {
            val skipLogin = command["skipLogin"]?.toBoolean() ?: false
            if (!skipLogin) {
                doLogin(command)
            }
        }
    }

    /**
     * Both calls go through the nullable navigator, so nothing happens when there is no navigator.
     */
    private val registrationCompletedHandler: HtcmdCommandHandler = object : HtcmdCommandHandler {
        override fun onCommand(command: Htcmd) {
            navigator?.goToMainScreen()
            navigator?.showSuccessfulRegistrationMessage()
        }
    }

    /**
     * A missing or empty path is ignored, so no custom tab opens.
     */
    private val openCustomTabHandler: HtcmdCommandHandler = object : HtcmdCommandHandler {
        override fun onCommand(command: Htcmd) {
            val externalLink = command["path"]
            if (!externalLink.isNullOrEmpty()) {
                view.loadUrlInCustomTab(externalLink)
            }
        }
    }

    /**
     * userId is passed as both arguments of updateCustomerId, so the tracker gets it whenever it
     * is non-empty. The same userId and username then fill the placeholders of the
     * "account_created" analytics event.
     */
    private val accountCreatedHandler: HtcmdCommandHandler = object : HtcmdCommandHandler {
        override fun onCommand(command: Htcmd) {
            val userId = command["userId"]
            val customerId = userId
            val username = command["username"]

            updateCustomerId(customerId, userId)

            middleLayer.analytics.sendEvent(
                Events.just("account_created")
                    .withPlaceholder("{username}", username)
                    .withPlaceholder("{userId}", userId)
            )
        }
    }

    /**
     * The "message" parameter holds JSON that Gson turns into an HtcmdMessage. Its classId chooses
     * login, close or finish-loading, and any other classId is ignored.
     */
    private val jsonCommandHandler: HtcmdCommandHandler = object : HtcmdCommandHandler {
        override fun onCommand(command: Htcmd) {
            // Parsing json message
            val strMessage = command["message"]
            val message = Gson().fromJson(strMessage, HtcmdMessage::class.java)
            when (message.classId) {
                HtcmdMessage.LOGIN_COMMAND -> {
                    model.setStayOnPageAfterLogin(message.isStayOnPage)
                    model.setFingerprintPolicy(message.fingerprintPolicy)

                    // Do login with credentials from htcmd command
                    updateCustomerId(message.customerID, null)

                    if (message.isStayOnPage) {
                        model.setStayOnPageAfterLogin(true)
                    }
                    // This overload passes an empty token map and does not update the customer id;
                    // updateCustomerId has already run with message.customerID above.
                    login(message.username, message.password)
                }
                HtcmdMessage.CLOSE_PAGE_COMMAND -> onCloseClicked()
                HtcmdMessage.FINISH_LOADING_COMMAND -> onFinishLoadingPage()
            }
        }
    }

    /**
     * Registered for both "login" and "loginsuccess". Only close="0" keeps the page open after
     * login; a missing close or any other value leaves it.
     */
    private val loginCommandHandler: HtcmdCommandHandler = object : HtcmdCommandHandler {
        override fun onCommand(command: Htcmd) {
            val close = command["close"]
            model.setStayOnPageAfterLogin(close != null && close == "0")

            val allowedMethods = command["allowedMethods"]
            // allowedMethods maps without regard to letter case: "touch" or "FINGERPRINT" gives
            // ALLOWED, any other value such as "Password" gives FORBIDDEN, and a missing parameter
            // gives EMPTY.
            val fingerprintPolicy = if (allowedMethods != null) {
                if (allowedMethods.equals("Touch", true) ||
                    allowedMethods.equals("Fingerprint", true)
                ) {
                    FingerprintPolicy.ALLOWED
                } else {
                    FingerprintPolicy.FORBIDDEN
                }
            } else {
                FingerprintPolicy.EMPTY
            }
            model.setFingerprintPolicy(fingerprintPolicy)

            // Do login with credentials from htcmd command
            val customTokens = HashMap<String, String>()
            val uKey = command["ukey"]
            if (uKey != null) {
                customTokens["ukey"] = uKey
            }
            val externalToken2 = command["ExternalToken2"]
            if (externalToken2 != null) {
                customTokens["ExternalToken2"] = externalToken2
            }

            // Use temptoken or sessionToken to login
            login(
                command["username"]!!,
                command["temptoken"] ?: command["sessionToken"],
                command["token"],
                command["password"],
                command["customerID"],
                command["userId"],
                customTokens
            )
        }
    }

    /**
     * Shared by the "pageloaded" and "loaded" commands. Cancelling the timer stops the retry view
     * from appearing once the page reports it has loaded.
     */
    private val pageLoadedHtcmdCommandHandler: HtcmdCommandHandler = object : HtcmdCommandHandler {
        override fun onCommand(command: Htcmd) {
            htcmdTimeoutJob.cancelSafely()
        }
    }

    private val changeTitleHtcmdCommandHandler: HtcmdCommandHandler = object : HtcmdCommandHandler {
        override fun onCommand(command: Htcmd) {
            view.setTitle(command["title"])
        }
    }

    /**
     * One instance serves the four biometric-related commands and forwards each command unchanged
     * to the fingerprint helper.
     */
    private val onAuthHandler = object : HtcmdCommandHandler {
        override fun onCommand(command: Htcmd) {
            webFingerprintHelper.onAuthenticationCommand(command)
        }
    }

    /**
     * The event name becomes the analytics event, and all the command parameters, including
     * "event" itself, become its fields. A command without "event" sends nothing.
     */
    private val portalEventHandler: HtcmdCommandHandler = object : HtcmdCommandHandler {
        override fun onCommand(command: Htcmd) {
            val event = command["event"]
            if (event != null) {
                middleLayer.analytics.sendEvent(AnalyticsEvent(event).withFields(command.params))
            }
        }
    }

    /**
     * Handlers are registered after super.onCreate. "close" is registered twice: once to faHelper
     * and once to a handler that closes the current screen.
     */
    override fun onCreate() {
        super.onCreate()
        model.registerHtcmdCommandHandler("command", jsonCommandHandler)
        model.registerHtcmdCommandHandler("changeTitle", changeTitleHtcmdCommandHandler)
        model.registerHtcmdCommandHandler("pageloaded", pageLoadedHtcmdCommandHandler)
        model.registerHtcmdCommandHandler("loaded", pageLoadedHtcmdCommandHandler)
        model.registerHtcmdCommandHandler("login", loginCommandHandler)
        model.registerHtcmdCommandHandler("loginsuccess", loginCommandHandler)
        model.registerHtcmdCommandHandler("deeplink", deepLinkHandler)
        model.registerHtcmdCommandHandler("biometricsEnabled", onAuthHandler)
        model.registerHtcmdCommandHandler("enableBiometrics", onAuthHandler)
        model.registerHtcmdCommandHandler("processBiometricAuthentication", onAuthHandler)
        model.registerHtcmdCommandHandler("reset", onAuthHandler)
        model.registerHtcmdCommandHandler("registersuccess", registrationSuccessHandler)
        model.registerHtcmdCommandHandler("registrationCompleted", registrationCompletedHandler)
        model.registerHtcmdCommandHandler("portalEvent", portalEventHandler)
        model.registerHtcmdCommandHandler("close", faHelper)
        model.registerHtcmdCommandHandler("close", object : HtcmdCommandHandler {
            override fun onCommand(command: Htcmd) {
                navigator?.closeCurrentScreen()
            }
        })
        model.registerHtcmdCommandHandler("disableUI", faHelper)
        model.registerHtcmdCommandHandler("enableUI", faHelper)
        model.registerHtcmdCommandHandler("openCustomTab", openCustomTabHandler)
        model.registerHtcmdCommandHandler("accountCreated", accountCreatedHandler)
    }

    /**
     * The timer is cancelled before the handlers are unregistered, so a pending timeout cannot
     * show the retry view after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        htcmdTimeoutJob.cancelSafely()

        model.unregisterHtcmdCommandHandler(jsonCommandHandler)
        model.unregisterHtcmdCommandHandler(changeTitleHtcmdCommandHandler)
        model.unregisterHtcmdCommandHandler(loginCommandHandler)
        model.unregisterHtcmdCommandHandler(deepLinkHandler)
        model.unregisterHtcmdCommandHandler(onAuthHandler)
        model.unregisterHtcmdCommandHandler(registrationSuccessHandler)
        model.unregisterHtcmdCommandHandler(registrationCompletedHandler)
        model.unregisterHtcmdCommandHandler(pageLoadedHtcmdCommandHandler)
        model.unregisterHtcmdCommandHandler(portalEventHandler)
        model.unregisterHtcmdCommandHandler(openCustomTabHandler)
        model.unregisterHtcmdCommandHandler(accountCreatedHandler)
    }

    private fun login(username: String, password: String) {
        view.setProgressIndicator(true)
        doLogin(username, password, HashMap())
    }

    /**
     * Picks the login method in order of precedence: a non-empty password, then a temp token, then
     * an external token, otherwise cookies. For example, password "" with tempToken "abc" leads to
     * a temp-token login. The cookie path calls applyLoginWithCookies before doLoginByCookies.
     */
    private fun login(
        username: String,
        tempToken: String?,
        token: String?,
        password: String?,
        customerId: String?,
        userId: String?,
        customTokens: MutableMap<String, String>
    ) {
        view.setProgressIndicator(true)
        updateCustomerId(customerId, userId)
        if (!password.isNullOrEmpty()) {
            doLogin(username, password, customTokens)
        } else if (!tempToken.isNullOrEmpty()) {
            doLoginByTempToken(username, tempToken, customTokens)
        } else if (!token.isNullOrEmpty()) {
            doLoginByExternalToken(username, token, customTokens)
        } else {
            model.applyLoginWithCookies()
            doLoginByCookies(username, customTokens)
        }
    }

    override fun onErrorButtonOkClicked() {
    }

    // Login from htcmd commands
    private fun doLogin(command: Htcmd) {
        // With auto-login disabled for the licensee, the stored cookies are cleared and the screen
        // closes without any login attempt.
        if (!middleLayer.repository.licenseeSettings.isAutoLoginEnabled) {
            middleLayer.cookies.clear()
            navigator?.closeCurrentScreen()
            return
        }

        // A user who is already logged in is left alone, so a repeated registration command does
        // not start a second auto-login.
        if (middleLayer.repository.userInfo.isLoggedIn) {
            return
        }

        val username = command["username"]
        val password = command["password"]
        // As in loginCommandHandler, temptoken takes precedence over sessionToken.
        val tempToken = command["temptoken"] ?: command["sessionToken"]
        val token = command["token"]
        updateCustomerId(command["customerID"], command["userId"])

        val customTokens = HashMap<String, String>()
        val uKey = command["ukey"]
        if (uKey != null) {
            customTokens["ukey"] = uKey
        }

        val externalToken2 = command["ExternalToken2"]
        if (externalToken2 != null) {
            customTokens["ExternalToken2"] = externalToken2
        }

        // Add redirect url from current login request
        var redirectUrl = command["redirect_url"]
        // A null or empty redirect URL is passed to the extras as it is. Otherwise it is decoded
        // here and resolved against the URL currently shown.
        if (!TextUtils.isEmpty(redirectUrl)) {
            try {
                // A percent-encoded value such as "%2Fcashier" becomes "/cashier". A malformed
                // escape throws IllegalArgumentException, which is caught so the raw string is
                // kept.
                redirectUrl = URLDecoder.decode(redirectUrl, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                // Do nothing
            } catch (e: IllegalArgumentException) {
                // Do nothing
            }

            // The value is non-null here because TextUtils.isEmpty returned false. A relative path
            // is resolved against the URL the view is showing.
            redirectUrl = Utils.handleRelativeUrl(redirectUrl!!, view.shownUrl)
        }

        // Open cashier after login
        val loginExtras = Bundle().apply {
            putBoolean("EXTRA_OPEN_CASHIER", model.isOpenCashierAfterSignUp())
            putParcelable("EXTRA_GAME_INFO", model.game)
            putString("REDIRECT_URL", redirectUrl)
            putBoolean("TRACK_REGISTRATION", true)
            putSerializable("CUSTOM_TOKENS", customTokens)
        }

        // Do login
        navigator?.showAutoLogin(username, password, tempToken, token, loginExtras)
    }

    override fun onStartLoadingPage(url: String) {
        view.setProgressIndicator(true)
    }

    /**
     * Also reached from the JSON finish-loading command. While loginState is Loading the progress
     * indicator stays visible, so a page that finishes during a login does not hide it.
     */
    override fun onFinishLoadingPage() {
        if (loginState != LoginState.Loading) {
            view.setProgressIndicator(false)
        }
    }

    /**
     * Only shows the retry view; the progress indicator is left as it is.
     */
    override fun onPageLoadingError() {
        view.showRetryView()
    }

    /**
     * Setting the flag before getUrl means that, if the fetch fails or the screen stops before it
     * succeeds, the next onStart fetches the URL again.
     */
    override fun onRetryClicked() {
        view.hideRetryView()
        view.setProgressIndicator(true)
        fetchUrlOnResume = true
        getUrl()
    }

    /**
     * Clears the background flag and processes queued commands before any new URL load starts.
     */
    override fun onStart() {
        super.onStart()
        model.setAppInBackground(false)
        model.processPendingCommands()
        if (fetchUrlOnResume) {
            view.setProgressIndicator(true)
            getUrl()
        }
    }

    override fun onStop() {
        super.onStop()
        model.setAppInBackground(true)
        // Whether the next onStart reloads the URL depends only on needClearLocalStorage at the
        // moment the screen stops.
        fetchUrlOnResume = fetchUrlOnResume()
    }

    private fun fetchUrlOnResume() = middleLayer.repository.licenseeEnvironmentConfig.needClearLocalStorage()

    /**
     * Works in two steps: the outer coroutine fetches the URL from the model on IO, and a nested
     * coroutine notifies the fingerprint helper on IO, loads the URL and starts the timeout.
     * Errors from each step are caught and logged inside that step.
     */
    private fun getUrl() {
        val ioContext = Dispatchers.IO + Job()
        uiScope.launch {
            try {
                val url = withContext(ioContext) { model.getUrl() }
                Logger.d(TAG, "get login url: $url")
                // Cleared only after a URL has been obtained, so a failed fetch leaves the flag as
                // it was for the next onStart.
                fetchUrlOnResume = false
                val loadContext = Dispatchers.IO + Job()
                uiScope.launch {
                    try {
                        // The fingerprint helper gets the URL before the view loads it.
                        withContext(loadContext) { webFingerprintHelper.onWebLoginLoadUrl(url) }

                        view.loadUrl(url)
                        if (model.htcmdTimeoutEnabled()) {
                            // Show the retry view if the page doesn't report being loaded in time
                            htcmdTimeoutJob.cancelSafely()
                            // The previous timer was cancelled first, so only one timer runs. When
                            // it fires after 30 seconds, it hides the progress indicator and shows
                            // the retry view on uiScope.
                            htcmdTimeoutJob =
                                flowTimer(30, TimeUnit.SECONDS)
                                    .flowOn(Dispatchers.IO)
                                    .onEach {
                                        view.setProgressIndicator(false)
                                        view.showRetryView()
                                    }.onCompletion {

                                    }.catch { Logger.e(it) }
                                    .launchIn(uiScope)
                        }
                    } catch (e: Throwable) {
                        // A cancellation is wrapped in a new CancellationException named after the
                        // class in stack frame 2, with the original as its cause; other errors are
                        // logged as they are.
                        val error = if (e is CancellationException) {
                            CancellationException(
                                "Cancellation of " + Thread.currentThread().stackTrace[2].className, e
                            )
                        } else {
                            e
                        }
                        Logger.e(error)
                    }
                }
            } catch (e: Throwable) {
                val error = if (e is CancellationException) {
                    CancellationException(
                        "Cancellation of " + Thread.currentThread().stackTrace[2].className, e
                    )
                } else {
                    e
                }
                Logger.e(error)
                Logger.d(TAG, "get login url error: $error")
                // launchWhenResumed waits until the lifecycle is at least RESUMED before it hides
                // progress and shows the retry view.
                uiScope.launchWhenResumed {
                    view.setProgressIndicator(false)
                    view.showRetryView()
                }
            }
        }
    }

    override fun onBackNavigation() {
        view.goBack()
    }

    override fun onForwardNavigation() {
        view.goForward()
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        if (url.matches("(tel:|sms:|smsto:|mms:|mmsto:|mailto:).*".toRegex())) {
            navigator?.handleWebViewScheme(url)
            return true
        }

        return false
    }

    /**
     * Also reached from the JSON close-page command.
     */
    override fun onCloseClicked() {
        view.hideRetryView()
        navigator?.closeCurrentScreen()
    }

    /**
     * Falls back to userId when customerId is null or empty. For example, customerId "" and userId
     * "42" send "42" to the tracker, and when both are empty the tracker is not updated.
     */
    private fun updateCustomerId(customerId: String?, userId: String?) {
        var customerID = customerId
        if (customerID.isNullOrEmpty()) {
            customerID = userId
        }
        if(!customerID.isNullOrEmpty()) {
            middleLayer.analytics.tracker.updateWithTrackerData(
                TrackerData.Builder().setCustomerId(customerID).build()
            )
        }
    }

    /**
     * The screen closes after the base class has handled the choice, whether the terms were
     * accepted or declined.
     */
    override fun acceptTermsAndConditions(accept: Boolean) {
        super.acceptTermsAndConditions(accept)
        navigator?.closeCurrentScreen()
    }

    companion object {
        /**
         * Used as the tag for the debug logs about the login URL.
         */
        internal val TAG = "WebLoginPresenter"
    }
}
