/*
 * Runs a login screen that shows a web page in a WebView. The WebView is built once in
 * createPresenter and survives configuration changes through retainInstance; it is re-attached to
 * the layout container in onViewCreated and detached in onDestroyView. Page events from
 * UnifiedWebViewClient reach the fragment's listener only between onStart and onStop, and are
 * forwarded to the presenter. The presenter drives the screen back through loadUrl, showRetryView,
 * setProgressIndicator and the other view calls. Fingerprint dialog callbacks are passed on to the
 * FingerPrintDecorator built with the presenter, and retry visibility, loading state and the
 * stay-on-page flag are saved across recreation.
 */
package com.bralevo.unified.login.weblogin

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.bralevo.game.web.Html5HtcmdConfigUrlAdapter
import com.bralevo.keyboard.KeyboardVisibilityEventListener
import com.bralevo.keyboard.KeyboardVisibilityHandler
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.dialogs.AlertButtonListener
import com.bralevo.unified.commons.fa.FAHelper
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.commons.webkit.UnifiedWebViewClient
import com.bralevo.unified.dialogs.alert.Alert
import com.bralevo.unified.dialogs.alert.AlertDialogFragmentSupport
import com.bralevo.unified.dialogs.fingerprint.login.web.WebFingerprintLoginDialog
import com.bralevo.unified.header.HeaderView
import com.bralevo.unified.login.BaseLoginContract
import com.bralevo.unified.login.BaseLoginFragment
import com.bralevo.unified.login.fingerprint.FingerPrintDecorator
import com.bralevo.unified.login.fingerprint.FingerprintHelper
import com.bralevo.unified.login.fingerprint.web.WebFingerprintHelperImpl
import com.bralevo.unified.login.loginpopups.LoginPopupsManager
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.utils.Utils
import com.bralevo.unified.view.LoadingView

/**
 * Implements the web login view contract and also receives alert button clicks and fingerprint
 * dialog events, routing each to the presenter or the fingerprint decorator.
 */
class WebLoginFragment : BaseLoginFragment<WebLoginContract.Presenter, BaseLoginContract.LandingPageNavigator>(),
    WebLoginContract.View, AlertButtonListener, WebFingerprintLoginDialog.Listener {

    /**
     * Holds the WebView only while a view hierarchy exists; the WebView itself lives as long as
     * the retained fragment, so it is added to and removed from this container each time the view
     * is created and destroyed.
     */
    private var container: ViewGroup? = null
    private var webView: WebView? = null
    /**
     * Mirrors the last value passed to setProgressIndicator, so it can be written to the saved
     * state and applied again in onViewCreated.
     */
    private var loadingViewShown: Boolean = false
    private var loadingView: LoadingView? = null
    private var navPanel: View? = null
    private var backNavigationButton: View? = null
    private var forwardNavigationButton: View? = null
    private var retryView: View? = null
    /**
     * Read from a string resource in createPresenter; chooses between the full-screen retry
     * container and a retry popup dialog.
     */
    private var retryStyle: RetryStyle? = null
    private lateinit var webViewClient: UnifiedWebViewClient
    /**
     * Set to the same FingerPrintDecorator that becomes fingerprintHelper, so every fingerprint
     * dialog callback below ends up in that decorator.
     */
    private var webFingerprintDialogListener: WebFingerprintLoginDialog.Listener? = null
    private var keyboardVisibilityHandler: KeyboardVisibilityHandler? = null

    private var model: WebLoginContract.Model? = null

    /**
     * The ALERT_ID_ERROR request id makes the OK click come back through onAlertButtonClicked and
     * reach presenter.onErrorButtonOkClicked.
     */
    private fun showErrorAlert(message: String) {
        Alert.builder()
            .requestId(ALERT_ID_ERROR)
            .message(message)
            .positiveButton(I18N.get("LOBBY_BUTTON_OK"))
            .show(childFragmentManager, ERROR_DIALOG)
    }

    private fun showRetryFullScreen() {
        retryView!!.visibility = View.VISIBLE
    }

    private fun showRetryPopup() {
        Alert.builder()
            .requestId(ALERT_ID_RETRY)
            .message(I18N.get("LOBBY_EXTERNAL_PAGE_CANT_OPEN_PAGE"))
            .negativeButton(I18N.get("LOBBY_POPUP_CLOSE"))
            .positiveButton(I18N.get("LOBBY_POPUP_RETRY"))
            .run {
                // The popup goes through childFragmentManager, which needs the fragment to be
                // attached, so it is skipped when the fragment is not added.
                if (isAdded) {
                    show(childFragmentManager, RETRY_DIALOG)
                }
            }
    }

    /**
     * Registered with the web client in onStart and removed in onStop, so page events reach the
     * presenter only while the fragment is started.
     */
    private val webViewClientListener: UnifiedWebViewClient.StateChangedListener = object : UnifiedWebViewClient.StateChangedListener {

        override fun onPageFinished(view: WebView, url: String) {
            // Returns before touching the navigation buttons too, so with no presenter their
            // enabled state keeps its last value.
            if (presenter == null) return
            presenter?.onFinishLoadingPage()

            // Update the navigation buttons state when the page is finished
            backNavigationButton!!.isEnabled = webView!!.canGoBack()
            forwardNavigationButton!!.isEnabled = webView!!.canGoForward()
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            presenter?.onStartLoadingPage(url)
        }

        // Load errors, SSL errors and timeouts all map to the same presenter call, so the
        // presenter treats them as one failure case.
        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
            presenter?.onPageLoadingError()
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
            presenter?.onPageLoadingError()
        }

        override fun onPageTimeout() {
            presenter?.onPageLoadingError()
        }

        // Besides enabling each button, this hides the whole panel when the WebView has no history
        // either way: canGoBack false and canGoForward false gives GONE, while either one true
        // gives VISIBLE.
        override fun onInterceptRequest() {
            // disable and enable navigation buttons in UI thread
            AndroidUtils.runOnUiThread {

                val canGoBack = webView!!.canGoBack()
                val canGoForward = webView!!.canGoForward()

                backNavigationButton?.isEnabled = canGoBack
                forwardNavigationButton?.isEnabled = canGoForward

                // whole navigation panel
                navPanel?.let {
                    it.visibility = if (canGoBack || canGoForward) View.VISIBLE else View.GONE
                }
            }
        }

        // True only when a presenter exists and answers true; with no presenter the WebView loads
        // the URL itself.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return presenter?.shouldOverrideUrlLoading(url) == true
        }
    }

    /**
     * Builds the WebView, its client, the model, the fingerprint wiring and the presenter in that
     * order. The model must exist before WebFingerprintHelperImpl, which takes it, and the
     * decorator must exist before the presenter and the popups manager receive it.
     */
    override fun createPresenter(
        savedInstanceState: Bundle?,
        gameInfo: GameInfo?,
        menuItemStyle: MenuItemWrapperStyle?,
        analyticsParams: Map<String, String>?,
        gameTour: GameTourModel?,
        fingerprintModel: FingerprintHelper.Model,
        loginPopupsManager: LoginPopupsManager
    ): WebLoginContract.Presenter {
        // Keeps this fragment instance, and with it the WebView and presenter, across
        // configuration changes.
        retainInstance = true
        // The resource string must match an enum constant name exactly, FullScreen or Popup,
        // because valueOf throws IllegalArgumentException for any other text.
        retryStyle = RetryStyle.valueOf(resources.getString(R.string.web_login_retry_style))
        webView = WebView(context)
        val middle = middle
        val adapter = Html5HtcmdConfigUrlAdapter(middle.repository.commandMappingConfig.get())
        val repository = middle.repository
        webViewClient = UnifiedWebViewClient(adapter, repository.licenseeSettings.isJsInterfaceEnabled)
        webViewClient.disableTimeout()
        webViewClient.setIgnoreSslErrors(middle.repository.licenseeSettings.isIgnoreSslErrors)
        webView!!.settings.run {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = false
            domStorageEnabled = true
            // Lets the pages in this WebView set and send third-party cookies.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webView!!.webViewClient = webViewClient
        webView!!.webChromeClient = object : WebChromeClient() {
            @Suppress("OverridingDeprecatedMember")
            override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {
                onConsoleMessageRecieved(message, lineNumber, sourceID)
            }

            fun onConsoleMessageRecieved(message: String, lineNumber: Int, sourceID: String) {
                Logger.v("$message at $sourceID:$lineNumber")
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                onConsoleMessageRecieved(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId())
                // Returning true marks the console message as handled by this client.
                return true
            }
        }
        if (savedInstanceState == null) {
            // Clear any stored cookies if this is a new instance
            middle.cookies.clear()
        }
        // False on a fresh start; after recreation it takes the value written by
        // onSaveInstanceState.
        val stayOnPageAfterLogin = savedInstanceState != null && savedInstanceState.getBoolean(STAY_ON_PAGE_AFTER_LOGIN)
        model = WebLoginModel(context, middle, webViewClient, middle.getUrls, gameInfo, getAction(), menuItemStyle, stayOnPageAfterLogin, analyticsParams, gameTour)
        val fpHelper = WebFingerprintHelperImpl(middle.fingerprintLogin, fingerprintModel, this@WebLoginFragment, this.model!!, middle.cookies, middle.settings)
        val decorator = FingerPrintDecorator(fpHelper, middle.repository.licenseeSettings.touchId.isEnabled)
        // Wrap the web fingerprint helper into the fingerprint decorator
        fingerprintHelper = decorator
        webFingerprintDialogListener = decorator
        // The popups manager gets the same decorator, so popups, presenter and dialog callbacks
        // share one fingerprint helper.
        this.loginPopupsManager.injectFingerprintHelper(decorator)
        val presenter = WebLoginPresenter(
            middle,
            decorator,
            this,
            navigator,
            model!!,
            loginPopupsManager,
            selectBottomNavigationItem,
            lifecycleScope
        )
        return presenter
    }

    /**
     * Requires that the WebView already has a loaded URL; both the WebView and its url are
     * force-unwrapped.
     */
    override val shownUrl: String
        get() = webView!!.url!!

    override fun goBack() {
        webView?.goBack()
    }

    override fun goForward() {
        webView?.goForward()
    }

    /**
     * In Popup style the retry dialog is found by its RETRY_DIALOG tag and dismissed allowing
     * state loss; a null style falls through to hiding the full-screen view.
     */
    override fun hideRetryView() {
        when (retryStyle) {
            RetryStyle.FullScreen -> retryView!!.visibility = View.GONE
            RetryStyle.Popup -> (childFragmentManager.findFragmentByTag(RETRY_DIALOG) as AlertDialogFragmentSupport).dismissAllowingStateLoss()
            else -> retryView!!.visibility = View.GONE
        }
    }

    override fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    override fun loadUrlInCustomTab(url: String) {
        Utils.loadUrlInCustomTab(context, url)
    }

    /**
     * Retry alerts map positive to retry and negative to close; error alerts go to the error
     * handler; any other request id is left to the base class.
     */
    override fun onAlertButtonClicked(requestId: Int, buttonType: Int, extras: Bundle?) {
        when {
            requestId == ALERT_ID_RETRY -> when(buttonType) {
                // positive button
                Alert.BUTTON_TYPE_POSITIVE -> presenter!!.onRetryClicked()
                // negative button
                Alert.BUTTON_TYPE_NEGATIVE -> presenter!!.onCloseClicked()
            }
            requestId == ALERT_ID_ERROR -> presenter!!.onErrorButtonOkClicked()
            else -> super.onAlertButtonClicked(requestId, buttonType, extras)
        }
    }

    override fun onBackButtonClicked() {
        // While FAHelper.isUiBlocked holds true, back presses are ignored entirely.
        if (!FAHelper.isUiBlocked.value) {
            AndroidUtils.hideKeyboard(activity?.currentFocus)
            super.onBackButtonClicked()
        }
    }

    override fun onCancelFingerprintClicked() {
        webFingerprintDialogListener?.onCancelFingerprintClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_web_login, container, false)

    /**
     * Resets the shared UI-block flag so a block set during this screen does not remain after it
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        keyboardVisibilityHandler?.unregister()
        FAHelper.isUiBlocked.onNext(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the retained WebView lets the next onViewCreated add it to a new container,
        // since addView throws IllegalStateException for a child that already has a parent.
        container!!.removeView(webView)
    }

    override fun onFingerprintBlocked() {
        webFingerprintDialogListener?.onFingerprintBlocked()
    }

    override fun onFingerprintCancel() {
        webFingerprintDialogListener?.onFingerprintCancel()
    }

    override fun onFingerprintSuccess(result: String) {
        webFingerprintDialogListener?.onFingerprintSuccess(result)
    }

    override fun onFingerprintUnexpectedResult() {
        webFingerprintDialogListener?.onFingerprintUnexpectedResult()
    }

    /**
     * Pauses the client before the WebView, and onResume resumes them in the same order.
     */
    override fun onPause() {
        super.onPause()
        webViewClient.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webViewClient.onResume()
        webView?.onResume()
    }

    /**
     * The three keys written here are read back in createPresenter and onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(RETRY_VISIBLE, retryView!!.visibility == View.VISIBLE)
        outState.putBoolean(STAY_ON_PAGE_AFTER_LOGIN, model!!.stayOnPageAfterLogin())
        outState.putBoolean(LOADING_VIEW_SHOWN, loadingViewShown)
    }

    override fun onShowStandardLoginClicked() {
        webFingerprintDialogListener?.onShowStandardLoginClicked()
    }

    override fun onStart() {
        super.onStart()
        webViewClient.setWebViewStateListener(webViewClientListener)
    }

    override fun onStop() {
        super.onStop()
        // Detaches the page-event listener before the cookie sync, matching its registration in
        // onStart.
        webViewClient.removeWebViewStateListener()
        // Sync cookie manager cookies on stop
        middle.cookies.sync()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerView.addMode(HeaderView.MODE_TITLE)
        headerView.removeMode(HeaderView.MODE_USER_BUTTONS)
        headerView.setTitle(I18N.get("LOBBY_LOGIN_SCREEN_TITLE"))
        // Navigation panel and button styles come from the lobby repository's common styles, while
        // the login styles further down come from the main repository.
        val style = middle.lobbyRepository.commonStyles.requireConfigStyle("webview_navbar:external_page")
        val backStyle = style.getContentStyle("button:back_navigation_button")
        val forwardStyle = style.getContentStyle("button:forward_navigation_button")
        val panelStyle = style.getContentStyle("view:navigation_panel")
        container = findViewById(R.id.loginWebViewContainer)
        navPanel = findViewById(R.id.nav_panel)
        loadingView = findViewById(R.id.webLoginLoadingView)
        loadingView?.progressView?.isIndeterminate = true
        backNavigationButton = findViewById(R.id.external_navigation_back)
        forwardNavigationButton = findViewById(R.id.external_navigation_forward)

        backNavigationButton?.setOnClickListener { presenter?.onBackNavigation() }
        forwardNavigationButton?.setOnClickListener { presenter!!.onForwardNavigation() }

        StyleHelper.applyButtonStyle(backNavigationButton!!, backStyle)
        StyleHelper.applyButtonStyle(forwardNavigationButton!!, forwardStyle)

        retryView = findViewById(R.id.retryContainer)
        // Re-attaches the WebView created in createPresenter, which keeps its page when the view
        // is recreated.
        container!!.addView(webView)
        val loginStyle = middle.repository.commonStyles.requireConfigStyle("screen_login:login")

        // The progress style is applied only if the login style defines one.
        loginStyle.getContentStyle("progress:progress_")?.also {
            loadingView!!.progressView.applyStyle(it)
        }
        panelStyle?.also {
            StyleHelper.applyViewStyle(navPanel!!, it)
        }
        StyleHelper.applyViewStyle(retryView!!, loginStyle)
        findViewById<TextView>(R.id.retryText)!!.also {
            StyleHelper.applyLabelStyle(it, loginStyle.getContentStyle("label:retry_label"))
            it.setText(I18N.get("LOBBY_ERROR_PERFORMING_LOGIN"))
        }
        findViewById<Button>(R.id.retry)!!.also {
            StyleHelper.applyButtonStyle(it, loginStyle.getContentStyle("button:retry"))
            it.setText(I18N.get("LOBBY_POPUP_RETRY"))
            it.setOnClickListener { presenter!!.onRetryClicked() }
        }
        // Without saved state the retry view starts hidden.
        val savedRetryVisibility = savedInstanceState?.getBoolean(RETRY_VISIBLE, false) ?: false
        retryView!!.visibility = if (savedRetryVisibility) View.VISIBLE else View.GONE
        // Hides the navigation panel while the soft keyboard is open and shows it again when the
        // keyboard closes; unregistered in onDestroy.
        keyboardVisibilityHandler = KeyboardVisibilityHandler().apply {
            registerEventListener(requireActivity(), object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (navPanel != null) {
                        navPanel?.let {
                            it.visibility = if (isOpen) View.GONE else View.VISIBLE
                        }
                    }
                }
            })
        }
        // Applied only when the key was saved, so a first creation leaves the loading view as the
        // layout defines it.
        if (savedInstanceState != null && savedInstanceState.containsKey(LOADING_VIEW_SHOWN)) {
            loadingViewShown = savedInstanceState.getBoolean(LOADING_VIEW_SHOWN)
            setProgressIndicator(loadingViewShown)
        }
    }

    override fun scrollContentUp() {
        webView?.scrollTo(0, 0)
    }

    /**
     * Records the new state for onSaveInstanceState and hides the keyboard whenever the loading
     * view is shown.
     */
    override fun setProgressIndicator(visible: Boolean) {
        super.setProgressIndicator(visible)
        loadingViewShown = visible
        loadingView!!.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            AndroidUtils.hideKeyboard(webView)
        }
    }

    override fun setTitle(title: String?) {
        headerView.setTitle(title)
    }

    override fun showError(message: String) {
        showErrorAlert(message)
    }

    override fun showLocalError(message: String) {
        showErrorAlert(message)
    }

    /**
     * A null retry style falls back to the popup here.
     */
    override fun showRetryView() {
        when (retryStyle) {
            RetryStyle.FullScreen -> showRetryFullScreen()
            RetryStyle.Popup -> showRetryPopup()
            else -> showRetryPopup()
        }
    }

    override fun clearPassword() {}

    /**
     * Same style key that onViewCreated reads for the login screen styles.
     */
    override val configType = "screen_login:login"

    /**
     * Lets the shared base builder create this fragment type.
     */
    class Builder : BaseLoginFragment.Builder<WebLoginFragment>() {

        override fun createFragment(): WebLoginFragment {
            return WebLoginFragment()
        }
    }

    companion object {

        /**
         * Tags and saved-state keys shared by the dialogs, onSaveInstanceState and the restore
         * code in createPresenter and onViewCreated.
         */
        val RETRY_DIALOG = "retryDialog"
        val ERROR_DIALOG = "errorDialog"
        val RETRY_VISIBLE = "retryVisible"
        val STAY_ON_PAGE_AFTER_LOGIN = "stayOnPageAfterLogin"
        private const val LOADING_VIEW_SHOWN = "loadingViewShown"

        /**
         * Distinct request ids let onAlertButtonClicked tell the error alert from the retry popup;
         * any other id is left to the base class.
         */
        val ALERT_ID_ERROR = 2000
        val ALERT_ID_RETRY = 1001

        fun builder(): Builder {
            return Builder()
        }
    }
}
