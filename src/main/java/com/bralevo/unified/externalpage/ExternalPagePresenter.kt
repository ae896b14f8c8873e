/*
 * Shows an external page in a WebView. It asks the model for the page URL, then either loads it in
 * the view or hands it to the browser, and it turns commands sent from the page into logins,
 * analytics events and navigation. Command handlers are registered with the model in onStart and
 * removed in onStop. onResume and onPause start and cancel the flows that watch login events and
 * connection changes. The flags hasResponse, isViewResumed and lastLoginState are shared by these
 * callbacks and decide when the URL is fetched again. Blocking calls run on Dispatchers.IO inside
 * uiScope, and results return to the view on that scope.
 */
package com.bralevo.unified.externalpage

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.gson.Gson
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.analytics.TrackerData
import com.bralevo.middle.features.krise.SuiteHelper
import com.bralevo.middle.geturls.GetUrls
import com.bralevo.middle.leaderboard.ILeaderboardHelper
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.middle.userservice.LoginState
import com.bralevo.unified.commons.analytics.AnalyticsEvent
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.fa.FAHelper
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.commons.webkit.Htcmd
import com.bralevo.unified.commons.webkit.HtcmdCommandHandler
import com.bralevo.unified.commons.webkit.HtcmdDeepLinkHandler
import com.bralevo.unified.commons.webkit.HtcmdMessage
import com.bralevo.unified.header.HeaderPresenter
import com.bralevo.unified.login.LoginFragmentFactory
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.Utils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.HashMap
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
 * The presenter behind the view and navigator, and also the handler for the page's "command"
 * action, whose message payload is read in onCommand.
 */
class ExternalPagePresenter(
    view: ExternalPageContract.View,
    navigator: ExternalPageContract.Navigator,
    internal val model: ExternalPageContract.Model,
    internal val middleLayer: MiddleLayer,
    private val reloadPageOnResumeAfterUserStateChanged: Boolean,
    private val uiScope: LifecycleCoroutineScope
) : HeaderPresenter<ExternalPageContract.View, ExternalPageContract.Navigator>(view, navigator),
    ExternalPageContract.Presenter, HtcmdCommandHandler {

    companion object {
        const val SESSION_DROP_DOWN_REDIRECT = "session_drop_down_redirect"
        /**
         * Used with Regex.matches, so the pattern must cover the whole URL: a URL that starts with
         * mailto: matches, but one that only contains it further in does not.
         */
        const val HANDLED_SCHEMES = "(tel:|sms:|smsto:|mms:|mmsto:|mailto:).*"
        const val IGNORE_SCHEMES = "(wvjbscheme:|file:).*"
        const val QUERY_PARAMETER_IS_IFRAME_REQUIRED = "isIFrameRequired"

        private const val OPEN_IN_PARAM = "openIn"
        private const val BROWSER = "browser"

        private const val TAG = "ExternalPagePresenter"
    }

    private val deepLinkHandler = HtcmdDeepLinkHandler(middleLayer.deepLinkNavigator)
    private val faHelper = FAHelper()

    /**
     * Set in onResume and cleared in onPause. While it is false, errors only reset hasResponse
     * instead of showing a dialog.
     */
    private var isViewResumed = false
    /**
     * Stays false until a URL fetch ends in success or failure. onResume fetches again whenever it
     * is still false.
     */
    private var hasResponse = false
    /**
     * The login state seen at the previous onResume. It is compared with the current state to
     * decide whether to reload or to leave the screen.
     */
    private var lastLoginState = false

    /**
     * Only one login-event collector exists at a time, because subscribing cancels the previous
     * job first.
     */
    private var loginEventJob: Job? = null
    private var connectionJob: Job? = null
    /**
     * Keeps the anonymous handlers so that onStop can unregister them, since no field refers to
     * them.
     */
    private val transientHandlers = mutableListOf<HtcmdCommandHandler>()

    /**
     * Licensee setting that decides whether progress is shown during loads, retries and login.
     */
    private val showLoadingScreenOnLoading =
        middleLayer.repository.configs.licenseeSettings.isShowLoadingOnExternalWebPages
    private val skipLoadingOnPageStart =
        middleLayer.repository.configs.licenseeSettings.isSkipLoadingOnExternalPageStart

    /**
     * Called by initUrl with the resolved URL. Pages meant for the external browser, by model
     * setting or by an openIn=browser query, close this screen before the browser opens. Otherwise
     * the URL goes to the WebView, and progress is hidden when the view reports that it did not
     * load it.
     */
    private val onResult = { url: String ->
        hasResponse = true
        if (model.openInExternalBrowser() || isOpenInBrowser(url)) {
            navigator.closeCurrentScreen()
            navigator.openUrlInBrowser(url)
        } else {
            if (!view.loadUrl(url)) {
                view.hideProgressView()
            }
        }
    }
    /**
     * Marks the fetch as answered even when it fails, so onResume will not refetch. The exception
     * is handleError running while the view is paused, which sets the flag back to false.
     */
    private val onError = { throwable: Throwable ->
        hasResponse = true
        handleError(throwable, view)
    }

    /**
     * Some handler instances serve several actions: loginHandler for login and loginsuccess,
     * depositHandler for both deposit actions, and faHelper for close, disableUI and enableUI.
     * Unregistering by instance in onStop removes each one.
     */
    override fun onStart() {
        model.registerHtcmdCommandHandler("command", this)
        model.registerHtcmdCommandHandler("login", loginHandler)
        model.registerHtcmdCommandHandler("loginsuccess", loginHandler)
        model.registerHtcmdCommandHandler("registersuccess", registrationSuccessHandler)
        model.registerHtcmdCommandHandler("goToHomePage", goToHomePageHandler)
        model.registerHtcmdCommandHandler("madeDeposit", depositHandler)
        model.registerHtcmdCommandHandler("madeFirstDeposit", depositHandler)
        model.registerHtcmdCommandHandler("registrationCompleted", registrationCompletedHandler)
        model.registerHtcmdCommandHandler("launchApp", launchAppHandler)
        model.registerHtcmdCommandHandler("changeTitle", changeTitleHtcmdCommandHandler)
        model.registerHtcmdCommandHandler("deeplink", deepLinkHandler)
        model.registerHtcmdCommandHandler("portalEvent", portalEventHandler)
        model.registerHtcmdCommandHandler("close", faHelper)
        // "close" also gets this second handler next to faHelper, and it closes the screen.
        registerTransientHandler("close", object : HtcmdCommandHandler {
            override fun onCommand(command: Htcmd) {
                navigator!!.closeCurrentScreen()
            }
        })
        model.registerHtcmdCommandHandler("disableUI", faHelper)
        model.registerHtcmdCommandHandler("enableUI", faHelper)
        model.registerHtcmdCommandHandler("openWebPage", openWebPageHandler)
        model.registerHtcmdCommandHandler("OpenUrlInBrowser", openUrlInBrowserHander)
        registerTransientHandler("goToExternalPage", object : HtcmdCommandHandler {
            override fun onCommand(command: Htcmd) {
                // A command without pageUrl throws at the !! assertion.
                val externalPageParams = ExternalPageParams(command.get("pageUrl")!!, "")
                middleLayer.lobby.openUrl(view.activity, externalPageParams)
            }
        })
        registerTransientHandler("logout", object : HtcmdCommandHandler {
            override fun onCommand(command: Htcmd) {
                uiScope.launch {
                    try {
                        // Logout runs off the main thread. The main screen opens only after logout
                        // returns. A failure is only logged, and the user stays on this page.
                        withContext(Dispatchers.IO + Job()) {
                            middleLayer.userService.logout()
                        }
                        navigator?.goToMainScreen()
                    } catch (e: Exception) {
                        Logger.e(TAG, e)
                    }
                }
            }
        })
        registerTransientHandler("openDeposit", object : HtcmdCommandHandler {
            override fun onCommand(command: Htcmd) {
                navigator?.showDeposit()
            }
        })
        registerTransientHandler("webpage", object : HtcmdCommandHandler {
            override fun onCommand(command: Htcmd) {
                // Commands without a url are ignored. The url is resolved through getUrls before
                // it is loaded, and failures go through handleError.
                command.get("url")?.let { url ->
                    uiScope.launch {
                        try {
                            val pageUrl = withContext(Dispatchers.IO + Job()) {
                                middleLayer.getUrls.getUrl(url)
                            }
                            view.loadUrl(pageUrl)
                        } catch (e: Exception) {
                            handleError(e, view)
                        }
                    }
                }
            }
        })
        model.registerHtcmdCommandHandler("openCustomTab", openCustomTabHandler)
        model.registerHtcmdCommandHandler("accountCreated", accountCreatedHandler)
    }

    /**
     * Unregistering takes only the handler instance, with no action. The transient list is cleared
     * so that the next onStart does not add to stale entries.
     */
    override fun onStop() {
        model.unregisterHtcmdCommandHandler(this)
        model.unregisterHtcmdCommandHandler(loginHandler)
        model.unregisterHtcmdCommandHandler(depositHandler)
        model.unregisterHtcmdCommandHandler(registrationCompletedHandler)
        model.unregisterHtcmdCommandHandler(registrationSuccessHandler)
        model.unregisterHtcmdCommandHandler(launchAppHandler)
        model.unregisterHtcmdCommandHandler(changeTitleHtcmdCommandHandler)
        model.unregisterHtcmdCommandHandler(deepLinkHandler)
        model.unregisterHtcmdCommandHandler(portalEventHandler)
        model.unregisterHtcmdCommandHandler(openWebPageHandler)
        model.unregisterHtcmdCommandHandler(openUrlInBrowserHander)
        model.unregisterHtcmdCommandHandler(openCustomTabHandler)
        model.unregisterHtcmdCommandHandler(accountCreatedHandler)
        model.unregisterHtcmdCommandHandler(faHelper)
        model.unregisterHtcmdCommandHandler(goToHomePageHandler)
        transientHandlers.forEach { model.unregisterHtcmdCommandHandler(it) }
        transientHandlers.clear()
    }

    override fun onBackNavigation() {
        view.goBackNavigation()
    }

    override fun onForwardNavigation() {
        view.goForward()
    }

    /**
     * Progress appears only when loading screens are enabled and not skipped on page start. In
     * every other combination the view hides progress.
     */
    override fun onPageStarted(url: String) {
        if (showLoadingScreenOnLoading && !skipLoadingOnPageStart) {
            view.showProgressView()
        } else {
            view.hideProgressView()
        }
    }

    override fun onPageFinished() {
        view.hideProgressView()
        // A null urlId is passed as an empty string. Any returned script is wrapped in an
        // immediately invoked function, so its statements run in their own scope.
        val jsToInject = middleLayer.analytics.getSpecificDataToInjectToWebView(model.urlId ?: "")
        if (jsToInject.isNotEmpty()) {
            view.evaluateJavascript("javascript:(function() { $jsToInject })()")
        }
    }

    /**
     * Loading is stopped before the retry dialog appears. While the view is paused no dialog is
     * shown, and the next onResume refetches instead.
     */
    override fun onPageTimeout() {
        doIfViewResumedOrReset {
            view.stopLoading()
            if (showLoadingScreenOnLoading) {
                view.showProgressView()
            }
            view.showRetryDialog(I18N.get("LOBBY_EXTERNAL_PAGE_CANT_OPEN_PAGE"), ExternalPageContract.RetryMode)
        }
    }

    override fun onWebViewError() {
        // When that feature is on, the leaderboard discovery page gets a dialog in close mode.
        // Every other page gets retry mode.
        if (middleLayer.leaderboardHelper.isFeatureEnabled && model.urlId == ILeaderboardHelper.discoveryCode) {
            doIfViewResumedOrReset {
                view.showRetryDialog(I18N.get("LOBBY_LEADERBOARD_PAGE_CANT_OPEN_PAGE"), ExternalPageContract.CloseMode)
            }
        } else {
            doIfViewResumedOrReset {
                view.showRetryDialog(I18N.get("LOBBY_EXTERNAL_PAGE_CANT_OPEN_PAGE"), ExternalPageContract.RetryMode)
            }
        }
    }

    /**
     * Clears hasResponse so the screen counts as unanswered until initUrl's result or error
     * arrives.
     */
    override fun onRetryClicked() {
        if (showLoadingScreenOnLoading) {
            view.showProgressView()
        }
        hasResponse = false
        initUrl()
    }

    override fun onOkClicked() {
        view.hideProgressView()
    }

    override fun onDownloadStarted(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        // Downloads are not handled in the WebView. The URL goes to the browser, and the other
        // download details are unused.
        navigator!!.openUrlInBrowser(url)
    }

    /**
     * A backUrl stored by the login command is used once: it is cleared, then loaded. Without a
     * backUrl, a stored login command is replayed as a login. Only when neither exists does the
     * header's default back handling run.
     */
    override fun backButtonClicked() {
        val backUrl = model.backUrl
        if (TextUtils.isEmpty(backUrl)) {
            if (model.lastLoginCommand() != null) {
                doLogin(model.lastLoginCommand()!!)
            } else {
                super.backButtonClicked()
            }
        } else {
            model.backUrl = null
            view.loadUrl(backUrl)
        }
    }

    override fun headerClicked() {
        view.scrollContentUp()
    }

    override fun onResume() {
        super.onResume()
        isViewResumed = true
        val isLoggedIn = middleLayer.userService.userState.isLoggedIn
        // && binds tighter than ||, so the page reloads when no response has come yet, or when the
        // login state changed and the constructor flag allows a reload. Example: hasResponse true,
        // last state logged out, now logged in, flag false gives no reload.
        if (!hasResponse || isLoggedIn != lastLoginState && reloadPageOnResumeAfterUserStateChanged) {
            if (showLoadingScreenOnLoading) {
                view.showProgressView()
            }
            initUrl()
        }
        // Only a change from logged in to logged out leaves for the main screen. The navigation is
        // posted to the current thread's looper, so it runs after onResume has returned.
        if (lastLoginState != isLoggedIn && lastLoginState) {
            Handler().post { navigator!!.goToMainScreen() }
        }
        subscribeToLoginEvents()
        lastLoginState = isLoggedIn

        // Any emission closes the screen. The isLoggedIn value captured at this resume decides
        // whether cookies are cleared first. The previous job is cancelled so that a single
        // collector runs.
        connectionJob?.cancelSafely()
        connectionJob = middleLayer.reconnectionManager.observeConnection()
            .flowOn(Dispatchers.IO)
            .onEach {
                if (!isLoggedIn) {
                    middleLayer.cookies.clear()
                }
                navigator!!.closeCurrentScreen()
            }
            .onCompletion { }
            .catch {
                Logger.e(it)
            }
            .launchIn(uiScope)
    }

    /**
     * Pairs with onResume: both flows stop, and later errors only reset hasResponse.
     */
    override fun onPause() {
        super.onPause()
        isViewResumed = false
        unsubscribeFromLoginEvents()
        connectionJob?.cancelSafely()
    }

    /**
     * Returning true stops the WebView from loading the URL. Phone, SMS, MMS and mail schemes go
     * to the navigator. A URL that contains the configured session-drop redirect, when the view
     * asks for logout after a lost connection, clears cookies and logs out. The ignore schemes are
     * swallowed, and everything else loads normally.
     */
    override fun shouldOverrideUrlLoading(url: String): Boolean {
        val urlsMap = middleLayer.repository.urlsConfig
        // Without the config key, the redirect branch is skipped by its isEmpty check.
        val redirectUrl = if (urlsMap.containsKey(SESSION_DROP_DOWN_REDIRECT)) {
            urlsMap[SESSION_DROP_DOWN_REDIRECT]
        } else {
            ""
        }
        when {
            Regex(HANDLED_SCHEMES).matches(url) -> {
                navigator!!.handleWebViewScheme(url)
                return true
            }
            !TextUtils.isEmpty(redirectUrl) && url.contains(redirectUrl!!) && view.shouldLogoutAfterLostConnection() -> {
                middleLayer.cookies.clear()
                uiScope.launch {
                    try {
                        withContext(Dispatchers.IO + Job()) {
                            middleLayer.userService.logout()
                        }
                        navigator?.goToMainScreen()
                    } catch (e: Exception) {
                        Logger.e(TAG, e)
                    }
                }
                return true
            }
        }
        // Same pattern as IGNORE_SCHEMES: wvjbscheme: and file: URLs are consumed without loading.
        return Regex("(wvjbscheme:|file:).*").matches(url)
    }

    override fun onCommand(command: Htcmd) {
        Logger.d(TAG, command.toString())
        // The message parameter holds JSON for HtcmdMessage. A null parse result returns early,
        // and only classId 6 is acted on.
        val htcmdMessage = Gson().fromJson(command.get("message"), HtcmdMessage::class.java) ?: return
        when (htcmdMessage.classId) {
            // sign-up completed message
            6 -> {
                updateCustomerId(htcmdMessage.customerID, null)
                middleLayer.analytics.sendEvent(
                    Events.just("on_sign_up")
                        .withPlaceholder("{username}", htcmdMessage.username)
                )
                // Without auto-login, cookies are cleared and the screen closes. With it,
                // isStayOnPage chooses between two paths: logging in here while watching login
                // events, or passing the credentials to the auto-login screen together with the
                // current game.
                if (!middleLayer.repository.licenseeSettings.isAutoLoginEnabled) {
                    middleLayer.cookies.clear()
                    navigator!!.closeCurrentScreen()
                } else if (htcmdMessage.isStayOnPage) {
                    model.stayOnPageAfterLogin(true)
                    subscribeToLoginEvents()
                    middleLayer.userService.login(htcmdMessage.username, htcmdMessage.password, HashMap<String, String>())
                } else {
                    model.stayOnPageAfterLogin(false)

                    val args = Bundle().apply {
                        putParcelable("EXTRA_GAME_INFO", model.currentGame)
                    }
                    navigator!!.showAutoLogin(
                        htcmdMessage.username,
                        htcmdMessage.password, "", "", args
                    )
                }
            }
        }
    }

    override fun onCloseClicked() {
        navigator!!.closeCurrentScreen()
    }

    /**
     * The close event is sent only after a page was visited. It is "map_closed" when the last page
     * was the map, otherwise "shop_closed".
     */
    override fun onCloseKRiseScreen() {
        if (SuiteHelper.lastVisitedPage != null) {
            middleLayer.analytics.sendEvent(
                Events.just(
                    if (SuiteHelper.lastVisitedPage == SuiteHelper.map)
                        "map_closed" else "shop_closed"
                )
            )
        }
        onCloseClicked()
    }

    /**
     * Unknown game ids do nothing. When logged-out demo play is off and nobody is logged in, the
     * login screen opens with this game as the after-login action. Otherwise the game starts with
     * map placeholders, in real mode only when SuiteHelper's mode equals modeReal.
     */
    override fun openGame(gameId: String) {
        val gameInfo = middleLayer.gamesRepository.getGame(gameId)
        if (gameInfo != null) {
            if (!middleLayer.repository.licenseeSettings.demoMode.isLoggedOutEnabled &&
                !middleLayer.userService.userState.isLoggedIn
            ) {
                navigator!!.showStandardLogin(
                    LoginFragmentFactory.buildAfterLoginAction(null, gameInfo, null, null, null)
                )
            } else {
                // analytics placeholders for a game launched from the map
                val placeholders = HashMap<String, String>()
                placeholders["{source}"] = "map"
                placeholders["{game_source}"] = "map"
                navigator?.runGameWithParams(
                    LaunchGameParams(
                        gameId = gameId,
                        isRealMode = SuiteHelper.modeReal == SuiteHelper.mode,
                        analyticsPlaceholders = placeholders
                    )
                )
            }
        }
    }

    /**
     * The page's onServerTimeLoaded function always gets called: with the server timestamp, or
     * with no argument when the request fails.
     */
    override fun requestServerTime() {
        uiScope.launch {
            try {
                val serverTime = withContext(Dispatchers.IO + Job()) {
                    middleLayer.umsService.getServerTimeOffset().serverTimestamp
                }
                view.evaluateJavascript("""onServerTimeLoaded($serverTime)""")
            } catch (e: Exception) {
                view.evaluateJavascript("""onServerTimeLoaded()""")
            }
        }
    }

    override fun isBackUrlEmpty() = TextUtils.isEmpty(model.backUrl)

    override fun onOpenUrlInNewWindow(url: String) {
        navigator!!.openUrlInBrowser(url)
    }

    /**
     * Accepting shows progress and reports acceptance to the user service. Declining hides
     * progress, closes the screen and forces a logout.
     */
    override fun acceptTermsAndConditions(accept: Boolean) {
        if (accept) {
            if (showLoadingScreenOnLoading) {
                view.showProgressView()
            }
            middleLayer.userService.acceptTermsAndConditions()
        } else {
            view.hideProgressView()
            navigator!!.closeCurrentScreen()
            middleLayer.userService.forceLogout()
        }
    }

    /**
     * Progress is shown on the UI thread before registration runs on IO. The finally block always
     * closes the registration object and hides progress. Only FacebookRegistrationException is
     * reported to analytics.
     */
    override fun facebookRegistration(activity: Activity) {
        activity.runOnUiThread {
            view.showProgressView()
            uiScope.launch {
                val facebookRegistration = FacebookRegistration(activity)
                try {
                    withContext(Dispatchers.IO + Job()) {
                        facebookRegistration.register()
                    }
                } catch (exception: FacebookRegistrationException) {
                    middleLayer.analytics.sendError(exception, "ExternalPage / facebookRegistration")
                } finally {
                    facebookRegistration.close()
                    view.hideProgressView()
                }
            }
        }
    }

    /**
     * The decoded backUrl is stored in the model in both branches. Login runs at once only when
     * there is no backUrl and stayOnPage is not 1. Otherwise the command is kept for
     * backButtonClicked or goToHomePage to replay. Example: stayOnPage "1" with no backUrl stores
     * the command, and a non-numeric stayOnPage counts as 0.
     */
    private val loginHandler = object : HtcmdCommandHandler {
        override fun onCommand(command: Htcmd) {
            val backUrl = decodeUrl(command.get("backUrl"))
            model.backUrl = backUrl
            val stayOnPage = command.get("stayOnPage")?.toIntOrNull() ?: 0
            if (backUrl.isNullOrEmpty() && stayOnPage != 1) {
                doLogin(command)
            } else {
                model.storeLastLoginCommand(command)
            }
        }
    }

    private val openCustomTabHandler = OpenCustomTabHandler(view)

    /**
     * The userId parameter serves as both customer id and user id for the tracker, and it also
     * fills the event's {userId} placeholder.
     */
    private val accountCreatedHandler = object : HtcmdCommandHandler {
        override fun onCommand(command: Htcmd) {
            val customerId = command.get("userId")
            val userName = command.get("username")
            updateCustomerId(customerId, customerId)
            middleLayer.analytics.sendEvent(
                Events.just("account_created")
                    .withPlaceholder("{username}", userName)
                    .withPlaceholder("{userId}", customerId)
            )
        }
    }

    /**
     * Login is skipped only when skipLogin reads as true. String.toBoolean ignores case, so "TRUE"
     * skips while "yes" logs in. This login asks for registration tracking.
     */
    private val registrationSuccessHandler = object : HtcmdCommandHandler {
        override fun onCommand(command: Htcmd) {
            val skipLogin = command.get("skipLogin")
            when {
                skipLogin == null || !skipLogin.toBoolean() -> {
                    doLogin(command, trackRegistration = true)
                }
            }
        }
    }

    /**
     * A stored login command is replayed as a login. Without one, the main screen opens.
     */
    private val goToHomePageHandler = object : HtcmdCommandHandler {
        override fun onCommand(command: Htcmd) {
            when {
                model.lastLoginCommand() != null -> {
                    doLogin(model.lastLoginCommand()!!)
                }
                else -> {
                    navigator.goToMainScreen()
                }
            }
        }
    }

    /**
     * The action is compared ignoring case. The amount and currency placeholders are filled with
     * empty strings.
     */
    private val depositHandler = object : HtcmdCommandHandler {
        override fun onCommand(command: Htcmd) {
            val event = when {
                "madeFirstDeposit".equals(command.action, ignoreCase = true) -> {
                    Events.just("first_deposit_successful")
                }
                "madeDeposit".equals(command.action, ignoreCase = true) -> {
                    Events.just("deposit_successful")
                }
                else -> null
            }
            if (event != null) {
                middleLayer.analytics.sendEvent(
                    event.withPlaceholder("{amount}", "").withPlaceholder("{currency}", "")
                )
            }
        }
    }

    private val registrationCompletedHandler = RegistrationCompletedHandler(navigator)

    private val launchAppHandler = LaunchAppHtcmdCommandHandler(navigator)

    private val changeTitleHtcmdCommandHandler = ChangeTitleHtcmdCommandHandler(view)

    /**
     * Commands without an event parameter are dropped. All command params are passed on as event
     * fields.
     */
    private val portalEventHandler = object : HtcmdCommandHandler {
        override fun onCommand(command: Htcmd) {
            command.get("event")?.let { eventId ->
                middleLayer.analytics.sendEvent(AnalyticsEvent(eventId).withFields(command.params))
            }
        }
    }

    /**
     * The url is resolved through getUrls on IO and then loaded in this WebView. Resolution
     * failures go through handleError.
     */
    private val openWebPageHandler = object : HtcmdCommandHandler {
        override fun onCommand(command: Htcmd) {
            command.get("url")?.let { url ->
                uiScope.launch {
                    try {
                        val pageUrl = withContext(Dispatchers.IO + Job()) {
                            middleLayer.getUrls.getUrl(url)
                        }
                        view.loadUrl(pageUrl)
                    } catch (e: Exception) {
                        handleError(e, view)
                    }
                }
            }
        }
    }

    /**
     * Same resolution as openWebPageHandler, but the resolved URL opens in the external browser.
     */
    private val openUrlInBrowserHander = object : HtcmdCommandHandler {
        override fun onCommand(command: Htcmd) {
            command.get("url")?.let { url ->
                uiScope.launch {
                    try {
                        val pageUrl = withContext(Dispatchers.IO + Job()) {
                            middleLayer.getUrls.getUrl(url)
                        }
                        navigator.openUrlInBrowser(pageUrl)
                    } catch (e: Exception) {
                        handleError(e, view)
                    }
                }
            }
        }
    }

    /**
     * Null or blank input is returned unchanged. Other input is percent-decoded as UTF-8, so
     * "%2Fhome" becomes "/home". It is then passed to Utils.handleRelativeUrl along with the URL
     * the view shows.
     */
    private fun decodeUrl(url: String?): String? {
        var result = url
        if (!result.isNullOrBlank()) {
            try {
                result = URLDecoder.decode(result, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                //ignore
            }
            result = Utils.handleRelativeUrl(result, view.shownUrl)
        }
        return result
    }


    /**
     * With auto-login on, it runs only when the repository reports no logged-in user, so an
     * existing session ignores the command. With auto-login off, cookies are cleared and the
     * screen closes.
     */
    private fun doLogin(htcmd: Htcmd, trackRegistration: Boolean = false) {
        if (middleLayer.repository.licenseeSettings.isAutoLoginEnabled) {
            if (!middleLayer.repository.userInfo.isLoggedIn) {
                doAutoLogin(htcmd, trackRegistration)
            }
        } else {
            middleLayer.cookies.clear()
            navigator!!.closeCurrentScreen()
        }
    }

    /**
     * temptoken wins over sessionToken. The customer id falls back to userId inside
     * updateCustomerId. Only the custom tokens that are present are added. A malformed
     * redirect_url escape leaves the value undecoded before the relative-URL handling.
     */
    private fun doAutoLogin(htcmd: Htcmd, trackRegistration: Boolean) {
        val username = htcmd.get("username")
        val password = htcmd.get("password")
        val sessionToken = htcmd.get("temptoken") ?: htcmd.get("sessionToken")
        val token = htcmd.get("token")
        updateCustomerId(htcmd.get("customerID"), htcmd.get("userId"))
        model.stayOnPageAfterLogin((htcmd.get("stayOnPage")?.toIntOrNull() ?: 0) == 1)
        val customTokens = HashMap<String, String>()
        htcmd.get("ukey")?.let {
            customTokens["ukey"] = it
        }
        htcmd.get("ExternalToken2")?.let { externalToken2 ->
            customTokens["ExternalToken2"] = externalToken2
        }
        var redirectUrl = htcmd.get("redirect_url")
        if (!redirectUrl.isNullOrEmpty()) {
            try {
                redirectUrl = URLDecoder.decode(redirectUrl, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                //ignore
            } catch (e: IllegalArgumentException) {
                //ignore
            }
            redirectUrl = Utils.handleRelativeUrl(redirectUrl, view.shownUrl)
        }
        var args = Bundle().apply {
            putBoolean("EXTRA_OPEN_CASHIER", model.isOpenCashierAfterSignUp)
            putParcelable("EXTRA_GAME_INFO", model.currentGame)
            putString("REDIRECT_URL", redirectUrl)
            putBoolean("TRACK_REGISTRATION", trackRegistration)
            putSerializable("CUSTOM_TOKENS", customTokens)
        }
        navigator!!.showAutoLogin(
            username,
            password,
            sessionToken,
            token,
            args
        )
    }

    /**
     * Two GetUrls errors get their own retry dialogs: no connection and URL not available. Other
     * GetUrls errors go through onWebViewError, and any other throwable shows nothing.
     */
    internal fun handleError(throwable: Throwable, view: ExternalPageContract.View) {
        if (throwable is GetUrls.GetUrlsException) {
            when {
                throwable.error == GetUrls.Error.NO_CONNECTION -> doIfViewResumedOrReset {
                    view.showRetryDialog(I18N.get("LOBBY_EXTERNAL_PAGE_NO_CONNECTION"), ERROR_OFFLINE)
                }
                throwable.error == GetUrls.Error.URL_NOT_AVAILABLE -> doIfViewResumedOrReset {
                    view.showRetryDialog(I18N.get("LOBBY_EXTERNAL_PAGE_NOT_AVAILABLE"), ERROR_SIGNAL_TIMEOUT)
                }
                else -> onWebViewError()
            }
        }
    }

    /**
     * While paused, the action is dropped and hasResponse is cleared, so the next onResume
     * refetches. Example: a timeout while paused shows no dialog, and resuming reloads the page.
     */
    private fun doIfViewResumedOrReset(action: () -> Unit) {
        if (isViewResumed) action.invoke() else hasResponse = false
    }

    /**
     * model.getUrl runs on IO. The URL, or any Exception, is then handed to onResult or onError
     * back on uiScope.
     */
    private fun initUrl() {
        uiScope.launch {
            try {
                val url = withContext(Dispatchers.IO + Job()) {
                    model.getUrl()
                }
                onResult(url)
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    private fun isOpenInBrowser(url: String): Boolean {
        val uri = Uri.parse(url)
        // The openIn query value is compared with "browser" ignoring case, so openIn=BROWSER also
        // matches.
        return uri != null && BROWSER.equals(uri.getQueryParameter(OPEN_IN_PARAM), ignoreCase = true)
    }

    /**
     * Called from onResume and from the stay-on-page sign-up. Events reach setLoginState on
     * uiScope, and collector errors are only logged.
     */
    private fun subscribeToLoginEvents() {
        loginEventJob?.cancelSafely()
        loginEventJob = middleLayer.userService.loginEventFlow
            .flowOn(Dispatchers.IO)
            .onEach { setLoginState(it) }
            .onCompletion { }
            .catch {
                Logger.e(TAG, it)
            }
            .launchIn(uiScope)
    }

    private fun unsubscribeFromLoginEvents() {
        loginEventJob?.cancelSafely()
    }

    /**
     * Adds the handler to the list before registering it, so onStop can remove it later.
     */
    private fun registerTransientHandler(action: String, handler: HtcmdCommandHandler) {
        transientHandlers.add(handler)
        model.registerHtcmdCommandHandler(action, handler)
    }

    private fun updateCustomerId(customerId: String?, userId: String?) {
        // customerId wins when it is non-empty. Example: customerId "" and userId "42" send 42.
        // When both are null or empty, the tracker is not updated.
        val trackerCustomerId = if (customerId.isNullOrEmpty()) userId else customerId
        if (!trackerCustomerId.isNullOrEmpty()) {
            middleLayer.analytics.tracker.updateWithTrackerData(
                TrackerData.Builder()
                    .setCustomerId(trackerCustomerId)
                    .build()
            )
        }
    }

    /**
     * LoggedIn stops collecting events, then hides progress when the model asked to stay on the
     * page, and otherwise goes to the main screen. Error opens the main screen and then the login
     * screen. Loading shows progress only when that setting is on. States without a branch are
     * ignored.
     */
    internal fun setLoginState(loginEvent: LoginEvent) {
        Logger.d(TAG, loginEvent.toString())
        when (loginEvent.loginState) {
            LoginState.LoggedIn -> {
                middleLayer.fingerprintLogin.saveNativeLoginTimestampIfRequired()
                unsubscribeFromLoginEvents()
                if (model.stayOnPageAfterLogin()) {
                    view.hideProgressView()
                } else {
                    navigator!!.goToMainScreen()
                }
            }
            LoginState.Loading -> if (showLoadingScreenOnLoading) {
                view.showProgressView()
            }
            LoginState.Error -> {
                navigator!!.goToMainScreen()
                navigator!!.showLogin()
            }
            LoginState.ForceUpdate -> {
                navigator!!.navigateToForceUpdateScreen()
            }
            LoginState.ShowTermsAndConditions -> {
                view.hideProgressView()
                view.showTermsAndConditions(loginEvent.data)
            }
            LoginState.LoggedOut -> {
                navigator!!.goToMainScreen()
            }
            else -> {
            }
        }
    }
}
