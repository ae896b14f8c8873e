/*
 * Hosts a web page in a WebView inside a header screen, configured from Bundle arguments that the
 * companion factories and Builder write and createPresenter reads back. createPresenter creates
 * the WebView and its UnifiedWebViewClient once, and with retainInstance set they outlive view
 * recreation: onViewCreated attaches them to each new layout and onDestroyView detaches them. Page
 * events from the client's state listener and message flows go to the presenter, which answers
 * through the View contract to load URLs, show progress, dialogs, titles and server time.
 * FAHelper.isUiBlocked is shared state that blocks back navigation, and the back callback is
 * refreshed whenever history, blocking or request interception changes.
 */
package com.bralevo.unified.externalpage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope

import com.google.android.material.appbar.AppBarLayout
import com.bralevo.game.web.Html5HtcmdConfigUrlAdapter
import com.bralevo.middle.features.krise.SuiteHelper
import com.bralevo.nativeclient.view.ClockWidget
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.dialogs.AlertButtonListener
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.ext.addOnBackPressedCallback
import com.bralevo.unified.commons.fa.FAHelper
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.servertime.ServerTimeOffsetInfo
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.commons.webkit.UnifiedWebViewClient
import com.bralevo.unified.commons.webkit.WebviewPermissionHandler
import com.bralevo.unified.dialogs.alert.Alert
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.header.HeaderView
import com.bralevo.unified.header.NavigableHeaderFragment
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.utils.Utils
import com.bralevo.unified.view.LoadingView
import com.bralevo.utils.IoUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Fragment for loading and showing a licensee's url in a WebView
 */
class ExternalPageFragment : NavigableHeaderFragment<ExternalPageContract.Presenter, ExternalPageContract.Navigator>(),
    ExternalPageContract.View, AlertButtonListener, View.OnClickListener {

    /**
     * Set in onAttach by casting the host context, so any host Activity must implement
     * ExternalPageContainer or attaching throws a ClassCastException; onBackButtonClicked closes
     * the screen through it.
     */
    private lateinit var screenContainer: ExternalPageContainer

    /**
     * Created lazily on first use, so the common dialogs are fetched only when the page asks for a
     * permission or opens the file chooser.
     */
    private val webviewPermissionsHandler: WebviewPermissionHandler by lazy {
        WebviewPermissionHandler(middle.lobby.getCommonDialogs())
    }

    companion object {
        private val TAG = "ExternalPageFragment"
        const val WITH_POST_MESSAGE_WRAPPER = "WITH_POST_MESSAGE_WRAPPER"
        const val URL = "url"
        const val URL_ID = "urlId"
        const val TITLE = "title"
        const val SOURCE = "source"
        const val WITH_NAVIGATION = "with_navigation"
        const val OPEN_NEW_WINDOW_URLS_IN_EXTERNAL_BROWSER = "openNewWindowUrlsInExternalBrowser"
        const val HIDE_SEARCH = "hide_search"
        const val LOADING = "view:loading"
        const val CURRENT_GAME = "currentGame"
        const val HIDDEN_TIME_STATUS_BAR = "hidden_time_status_bar"
        const val QUERY = "query"
        /**
         * Request code of the chooser launched by showFileChooser; onActivityResult matches it to
         * decide whether fileChooserPathCallback must be answered.
         */
        val FILECHOOSER_RESULTCODE = 1
        const val PROGRESS = "progress"
        const val ZOOM_SUPPORTED = "zoomSupported"
        const val RELOAD_PAGE_ON_RESUME_AFTER_USER_STATE_CHANGED = "reloadPageOnResumeAfterUserStateChanged"
        const val ALERT_BUTTON_ID_CLOSE = 1
        const val ALERT_BUTTON_ID_RETRY = 2
        const val ALERT_BUTTON_ID_OK = 3
        const val ALERT_ID_RETRY = 1000
        const val RETRY_DIALOG = "retryDialog"
        const val LOADING_VIEW_VISIBLE = "LoadingViewVisible"
        const val NAV_BAR_VISIBLE = "NavBarVisible"
        /**
         * Combined flags let the header scroll away with the content, come back on any downward
         * scroll and snap fully open or closed; onViewCreated replaces them with 0 when the login
         * panel is sticky.
         */
        val HEADER_LAYOUT_SCROLL_FLAGS = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        /**
         * Style key of the navigation panel inside the "webview_navbar:external_page" config.
         * Without this style the navigation panel is hidden.
         */
        const val NAVIGATION_PANEL = "view:navigation_panel"
        const val BACK_NAVIGATION_BUTTON = "button:back_navigation_button"
        const val FORWARD_NAVIGATION_BUTTON = "button:forward_navigation_button"
        /**
         * Saved-state key under which onSaveInstanceState keeps the model's stay-on-page flag, so
         * createPresenter can restore it after recreation.
         */
        val STAY_ON_PAGE_AFTER_LOGIN = "stayOnPageAfterLogin"

        const val ACTION = "action"

        /**
         * Format for a reply to the page: the request string is inserted as is, so "{a:1}" becomes
         * window.nw.sendToCP({a:1}); and it must already be a valid JavaScript expression.
         */
        private val SEND_POST_MESSAGE = "window.nw.sendToCP(%s);"

        /**
         * Separator and token indexes used by onDeposit: a message such as madeDeposit:10:EUR
         * splits into command, amount and currency at indexes 0, 1 and 2.
         */
        private val FACEBOOK_REGISTRATION_COMMAND_DELIMITER = ":"
        const val ACTION_DEPOSIT = "madeDeposit"
        const val ACTION_FIRST_DEPOSIT = "madeFirstDeposit"
        private val FACEBOOK_REGISTRATION_ARGUMENT_COUNT = 2
        private const val FACEBOOK_COMMAND_PARAM = 0
        private val FACEBOOK_LOGIN_PARAM = 1
        private val FACEBOOK_PASSWORD_PARAM = 2

        const val ACTION_FB_LOGIN_COMMAND = "login"
        const val ACTION_FB_LOGIN_STATUS = "checkFbLoginStatus"

        fun forUrl(
            title: String,
            url: String,
            noDeposit: Boolean = false,
            noSearch: Boolean = true,
            withBack: Boolean = true
        ): ExternalPageFragment {
            // The casts restore the Builder subtype after calls inherited from
            // HeaderFragment.Builder, so the later calls and build() still return an
            // ExternalPageFragment.
            val builder = Builder()
                .withTitle(title).withNavigation()
                .withUrl(url)
                .noDepositButton(noDeposit) as Builder
            // Exactly one of back or menu navigation is applied, chosen by withBack.
            if (withBack) builder.withBack() else builder.withMenu()
            if (noSearch) builder.noSearch()
            return builder.build()
        }

        /**
         * Same as forUrl, but for a URL identifier resolved by the model instead of a full URL,
         * and always with back navigation.
         */
        fun forUrlId(
            title: String?,
            urlId: String,
            noDeposit: Boolean,
            noSearch: Boolean = true
        ): ExternalPageFragment {
            val builder = (Builder()
                .withTitle(title)
                .withUrlId(urlId)
                .withNavigation().withBack() as Builder)
                .noDepositButton(noDeposit) as Builder
            if (noSearch) builder.noSearch()
            return builder.build()
        }

        /**
         * builder() and builderWithBack() give the same preset: navigation controls requested and
         * a back button.
         */
        fun builder(): Builder = Builder().withNavigation().withBack() as Builder
        fun builderWithBack(): Builder = Builder().withNavigation().withBack() as Builder
        fun builderWithMenu(): Builder = Builder().withNavigation().withMenu() as Builder

        /**
         * Builds the fragment from ExternalPageParams; a value that is not a valid URL is stored
         * as a URL id, so params.url may hold either form.
         */
        fun forParams(params: ExternalPageParams): ExternalPageFragment = Builder()
            .run {
                if (!URLUtil.isValidUrl(params.url)) withUrlId(params.url) else withUrl(params.url)
                if (params.hideHeader) noHeader()
                if (params.hideSubHeader) noSubHeader()
                hiddenTimeStatusBar(params.hideTimeStatusBar)
                withTitle(params.title)
                withNavigation()
                withBack()
                noSearch()
                // isUsePostMessageWrapper is nullable here; comparing with true turns null into
                // false.
                withPostMessageWrapper(params.isUsePostMessageWrapper == true)
                build()
            }

        /**
         * Preset for a sample page: back button, no sub-header and search hidden through both
         * hideSearch and noSearch.
         */
        fun forSampleUrl(title: String?, url: String?, hiddenTimeStatusBar: Boolean, isUsePostMessageWrapper: Boolean): ExternalPageFragment =
            Builder()
                .withTitle(title)
                .withUrl(url)
                .hideSearch()
                .hiddenTimeStatusBar(hiddenTimeStatusBar)
                .run {
                    withBack()
                    noSubHeader()
                    noSearch()
                    withPostMessageWrapper(isUsePostMessageWrapper)
                    build()
                }
    }

    /**
     * Collects screen options and writes them into the fragment's argument Bundle in setupArgs;
     * the fragment reads the same keys back in createPresenter and initWebView.
     */
    open class Builder : HeaderFragment.Builder<ExternalPageFragment>() {

        private var url: String? = null
        private var urlId: String? = null
        private var title: String? = null
        private var withPostMessageWrapper = false
        private var withNavigation = false
        private var hideSearch = false
        private var gameInfo: GameInfo? = null
        private var query: Bundle? = null
        private var zoomSupported = false
        private var hiddenTimeStatusBar = false
        private var action: Action? = null
        private var reloadPageOnResumeAfterUserStateChanged = false
        private var openNewWindowUrlInExternalBrowser = false

        fun withPostMessageWrapper(withPostMessageWrapper: Boolean): Builder = apply {
            this.withPostMessageWrapper = withPostMessageWrapper
        }

        /**
         * A string that URLUtil does not accept as a URL is kept as a URL id instead, so
         * withUrl("deposit") sets urlId to "deposit" and leaves url null.
         */
        fun withUrl(url: String?): Builder = apply {
            if (!URLUtil.isValidUrl(url)) {
                withUrlId(url)
            } else {
                this.url = url
            }
        }

        fun withUrlId(urlId: String?): Builder = apply {
            this.urlId = urlId
        }

        fun withNavigation(): Builder = apply {
            withNavigation = true
        }

        fun hideSearch(): Builder = apply {
            hideSearch = true
        }
        fun withZoom(): Builder = apply {
            zoomSupported = true
        }

        fun withTitle(title: String?): Builder = apply {
            this.title = title
        }

        fun withGameInfo(gameInfo: GameInfo?): Builder = apply {
            this.gameInfo = gameInfo
        }

        fun withQuery(query: Bundle?): Builder = apply {
            this.query = query
        }

        fun hiddenTimeStatusBar(hiddenTimeStatusBar: Boolean): Builder = apply {
            this.hiddenTimeStatusBar = hiddenTimeStatusBar
        }
        fun withAction(action: Action?): Builder = apply {
            this.action = action
        }

        fun reloadPageOnResumeAfterUserStateChanged(reload: Boolean): Builder = apply {
            this.reloadPageOnResumeAfterUserStateChanged = reload
        }

        fun openNewWindowUrlInExternalBrowser(open: Boolean): Builder = apply {
            this.openNewWindowUrlInExternalBrowser = open
        }

        override fun createFragment() = ExternalPageFragment()

        /**
         * Null values are stored as well; a missing url or urlId therefore reads back as null on
         * the fragment side.
         */
        override fun setupArgs(args: Bundle) {
            super.setupArgs(args)
            args.putString(URL, url)
            args.putString(URL_ID, urlId)
            args.putBoolean(WITH_POST_MESSAGE_WRAPPER, withPostMessageWrapper)
            args.putString(TITLE, title)
            args.putBoolean(WITH_NAVIGATION, withNavigation)
            args.putBoolean(HIDE_SEARCH, hideSearch)
            args.putParcelable(CURRENT_GAME, gameInfo)
            args.putBundle(QUERY, query)
            args.putBoolean(ZOOM_SUPPORTED, zoomSupported)
            args.putBoolean(HIDDEN_TIME_STATUS_BAR, hiddenTimeStatusBar)
            args.putBoolean(RELOAD_PAGE_ON_RESUME_AFTER_USER_STATE_CHANGED, reloadPageOnResumeAfterUserStateChanged)
            args.putBoolean(OPEN_NEW_WINDOW_URLS_IN_EXTERNAL_BROWSER, openNewWindowUrlInExternalBrowser)
            // The action travels as its ordinal and is turned back into an Action with
            // Action.values() in createPresenter, so both sides depend on the same enum order;
            // with no action the key is absent and reading falls back to Action.None.
            action?.let { args.putInt(ACTION, it.ordinal) }
        }

        override fun build(): ExternalPageFragment {
            // A deposit page never offers its own deposit button; the id comparison ignores case,
            // so "DEPOSIT" matches too.
            if (urlId?.equals(UrlType.DEPOSIT.id(), true) == true) {
                noDepositButton()
            }
            return super.build()
        }
    }

    /**
     * Callback of the pending WebView file chooser request
     */
    private var fileChooserPathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * True only when the arguments ask for navigation and the licensee allows WebView navigation
     * controls; onViewCreated clears it again when no navigation panel style is configured.
     */
    var withNavigation = false
    private var hideSearch = false

    /**
     * Set by stopLoading and cleared by onPageStarted, so a page that was stopped does not report
     * onPageFinished to the presenter.
     */
    private var stopped = false
    lateinit var webViewClient: UnifiedWebViewClient
    /**
     * File URI handed to the camera intent as its output; onActivityResult returns it when the
     * chooser result carries no data of its own.
     */
    private var capturedImageURI: Uri? = null
    private lateinit var webView: WebView
    private lateinit var webViewContainer: ViewGroup

    private var model: ExternalPageModel? = null
    /**
     * Holds the most recent popup window opened by DialogSupportChromeClient; it is re-added to
     * the popup container whenever the view is recreated.
     */
    private var popupWebView: WebView? = null
    private lateinit var popupWebViewContainer: ViewGroup
    private var title: String? = null
    private var url: String? = null
    private var urlId: String? = null
    private var loadingView: LoadingView? = null
    private var query: Bundle? = null
    private var appBarLayout: AppBarLayout? = null
    private var headerLayout: View? = null
    private var isWithPostMessageWrapper: Boolean = false
    private var hiddenTimeStatusBar: Boolean = false
    private lateinit var action: Action
    private var topClockWidget: ClockWidget? = null
    var navPanel: View? = null
    private var backNavigationButton: View? = null
    private var forwardNavigationButton: View? = null
    /**
     * Title of an empty page, which onPageFinished never shows as the screen title.
     */
    private val ABOUT_BLANK = "about:blank"

    /**
     * The panel shows only when navigation is enabled and at least one direction is available; if
     * both buttons are null the inner test is false, so the panel still follows withNavigation
     * alone.
     */
    fun checkNavigationButtonsState() {
        backNavigationButton?.isEnabled = webView.canGoBack()
        forwardNavigationButton?.isEnabled = webView.canGoForward()
        navPanel?.visibility =
            if (withNavigation &&
                !(backNavigationButton?.isEnabled == false && forwardNavigationButton?.isEnabled == false)) View.VISIBLE else View.GONE
    }

    /**
     * System back goes into WebView history only when the UI is not blocked, the presenter has no
     * back URL of its own and the client reports history; a null presenter counts as false.
     */
    private val canWebViewGoBack: Boolean
        get() = !FAHelper.isUiBlocked.value &&
            presenter?.isBackUrlEmpty() == true &&
            webViewClient.canGoBack(webView)

    /**
     * Called on history updates, intercepted requests and every isUiBlocked change, so the back
     * callback follows canWebViewGoBack as it changes.
     */
    fun refreshBackPressCallbackState() {
        onBackPressedCallback?.isEnabled = canWebViewGoBack
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        screenContainer = context as ExternalPageContainer
    }

    /**
     * The WebView is destroyed only here and not in onDestroyView, because the retained fragment
     * reuses it across view recreation; resetting isUiBlocked keeps a block left by this page from
     * reaching other screens.
     */
    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
        webViewClient.removeWebViewStateListener()
        FAHelper.isUiBlocked.onNext(false)
    }

    /**
     * A view can have only one parent, so the retained WebView and popup must leave the old
     * container before onViewCreated adds them to a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        webViewContainer.removeView(webView)
        popupWebView?.let { popupWebViewContainer.removeView(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The "krise" URL id always opens without a header.
        if (requireArguments().getString(URL_ID) != null &&
            requireArguments().getString(URL_ID) == "krise") {
            noHeader = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_external_page, container, false)
    }

    /**
     * Relies on createPresenter having already created the WebView; reading the lateinit webView
     * before that throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val commonStyles = middle.lobbyRepository.commonStyles
        val navigationSidePanelStyle = commonStyles.requireConfigStyle(configType)
        val navigationBackButtonStyle = navigationSidePanelStyle.getContentStyle(BACK_NAVIGATION_BUTTON)
        val navigationForwardButtonStyle = navigationSidePanelStyle.getContentStyle(FORWARD_NAVIGATION_BUTTON)
        val loadingViewStyle = navigationSidePanelStyle.getContentStyle(LOADING)
        // The progress style key is built as "progress:progress_".
        val progressStyle = navigationSidePanelStyle.getContentStyle("$PROGRESS:${PROGRESS}_")
        val navPanelViewStyle = navigationSidePanelStyle.getContentStyle(NAVIGATION_PANEL)

        appBarLayout = findViewById(R.id.main_appbar)
        headerLayout = findViewById(R.id.header_layout)
        headerView.addMode(HeaderView.MODE_TITLE)
        if (hideSearch) {
            headerView.removeMode(HeaderView.MODE_SEARCH)
            subHeaderView?.hideSearchButton()
        }

        webViewContainer = requireViewById(R.id.externalPageWebViewContainer)
        popupWebViewContainer = requireViewById(R.id.externalPagePopupWebViewContainer)
        // Adds the retained WebView (and any open popup) to the freshly inflated containers;
        // onDestroyView removes them again.
        webViewContainer.addView(webView)
        webView.setDownloadListener(downloadListener)
        popupWebView?.let { popupWebViewContainer.addView(it) }

        loadingView = findViewById(R.id.externalPageLoadingView)
        loadingView?.progressView?.isIndeterminate = true
        navPanel = findViewById(R.id.external_page_nav_panel)
        backNavigationButton = findViewById(R.id.external_navigation_back)
        forwardNavigationButton = findViewById(R.id.external_navigation_forward)
        topClockWidget = findViewById(R.id.clock_widget)
        backNavigationButton?.setOnClickListener(this)
        forwardNavigationButton?.setOnClickListener(this)

        // configure navigation panel
        StyleHelper.applyButtonStyle(backNavigationButton!!, navigationBackButtonStyle)
        // Both buttons are dereferenced with !!, so the layout must contain the back and forward
        // navigation views.
        StyleHelper.applyButtonStyle(forwardNavigationButton!!, navigationForwardButtonStyle)
        loadingViewStyle?.let {
            // The layout's own background is cleared first so the configured style replaces it
            // rather than layering on top.
            loadingView?.background = null
            StyleHelper.applyViewStyle(loadingView!!, it)
        }

        progressStyle?.let { loadingView?.progressView?.applyStyle(it) }

        if (title != null) {
            headerView.setTitle(title)
        }

        checkNavigationButtonsState()

        // After recreation the saved visibility wins, but the panel still stays hidden when
        // navigation is disabled; on a first start it depends on the WebView's current history.
        if (savedInstanceState != null) {
            navPanel?.visibility =
                if (withNavigation && savedInstanceState.getBoolean(NAV_BAR_VISIBLE, false)) View.VISIBLE else View.GONE
            loadingView?.visibility =
                if (savedInstanceState.getBoolean(LOADING_VIEW_VISIBLE, false)) View.VISIBLE else View.GONE
        } else {
            navPanel?.visibility = if (!withNavigation) { View.GONE } else {
                if (webView.canGoBack() || webView.canGoForward()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        // Without a navigation panel style navigation is switched off for the whole screen, so
        // later calls of checkNavigationButtonsState and hideProgressView keep the panel hidden.
        if (navPanelViewStyle != null) {
            StyleHelper.applyViewStyle(navPanel!!, navPanelViewStyle)
        } else {
            withNavigation = false
            navPanel?.visibility = View.GONE
        }

        // The clock appears only when the licensee allows it on this screen and the arguments ask
        // to hide the time status bar.
        if (middle.repository.licenseeSettings.statusBarOnExternalPageFromGame.showClock && hiddenTimeStatusBar) {
            showClock()
        }

        // setup header layout params for scrolling
        val params = headerLayout?.layoutParams as AppBarLayout.LayoutParams

        // A scroll flag of 0 pins the header in place when the login panel is sticky; otherwise
        // the header scrolls with the page.
        params.scrollFlags = if (!middle.repository.licenseeSettings.isStickyLoginPanel) HEADER_LAYOUT_SCROLL_FLAGS else 0

        // Collected in the view lifecycle scope, so collection stops with the view and starts
        // again in the next onViewCreated.
        FAHelper.isUiBlocked
            .onEach {
                refreshBackPressCallbackState()
            }
            .onCompletion { }
            .catch { exception ->
                Logger.e(TAG, "got exception: ${exception.localizedMessage}")
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the client before the WebView; onResume resumes them in the same order.
        webViewClient.onPause()
        webView.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Cookies are synced on stop so session cookies set by the page persist if the process is
        // killed afterwards.
        middle.cookies.sync()
    }

    override fun onResume() {
        super.onResume()
        webViewClient.onResume()
        webView.onResume()
    }

    override fun onBackButtonClicked() {
        // While the UI is blocked the header's back button does nothing; otherwise the keyboard is
        // hidden and the host closes the screen.
        if (!FAHelper.isUiBlocked.value) {
            AndroidUtils.hideKeyboard(activity.currentFocus)
            screenContainer.onCloseScreen()
        }
    }

    /**
     * The callback starts enabled according to canWebViewGoBack at creation time;
     * refreshBackPressCallbackState keeps it current afterwards.
     */
    override fun onBackNavigationCallback(): OnBackPressedCallback = addOnBackPressedCallback(canWebViewGoBack) {
        goBack()
    }

    override fun onClick(view: View) {
        // Only back navigation is ignored while the UI is blocked; forward navigation is always
        // passed to the presenter.
        if (view === backNavigationButton) {
            if (!FAHelper.isUiBlocked.value) {
                presenter?.onBackNavigation()
            }
        } else if (view === forwardNavigationButton) {
            presenter?.onForwardNavigation()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun createPresenter(savedInstanceState: Bundle?): ExternalPageContract.Presenter {
        // Retaining the instance keeps the WebView, client and presenter across configuration
        // changes; this is why the WebView is detached in onDestroyView and destroyed only in
        // onDestroy.
        retainInstance = true

        urlId = requireArguments().getString(URL_ID)
        url = requireArguments().getString(URL)
        isWithPostMessageWrapper = requireArguments().getBoolean(WITH_POST_MESSAGE_WRAPPER, false)
        title = requireArguments().getString(TITLE)
        query = requireArguments().getBundle(QUERY)
        withNavigation = requireArguments().getBoolean(WITH_NAVIGATION) &&
            middle.repository.licenseeSettings.webviewNavControlsAllowed
        hideSearch = requireArguments().getBoolean(HIDE_SEARCH)
        hiddenTimeStatusBar = requireArguments().getBoolean(HIDDEN_TIME_STATUS_BAR, false)
        val reloadPageOnResumeAfterUserStateChanged =
            requireArguments().getBoolean(RELOAD_PAGE_ON_RESUME_AFTER_USER_STATE_CHANGED)
        val actionId = requireArguments().getInt(ACTION, Action.None.ordinal)
        // Turns the stored ordinal back into an Action; Action.None is used when the key is
        // absent.
        action = Action.values()[actionId]

        // The WebView and its client must exist before the model, because the model receives
        // webViewClient, which initWebView assigns.
        webView = createWebView()
        initWebView()

        model = ExternalPageModel(
            context,
            webViewClient,
            middle,
            urlId,
            url,
            requireArguments().getParcelable(CURRENT_GAME),
            query
        ).apply {
            // A fresh screen stays on the page after login; a recreated one restores the flag
            // saved in onSaveInstanceState.
            stayOnPageAfterLogin(if (savedInstanceState != null) savedInstanceState.getBoolean(STAY_ON_PAGE_AFTER_LOGIN) else true)
        }
        return ExternalPagePresenter(
            this,
            navigator!!,
            model!!,
            middle,
            reloadPageOnResumeAfterUserStateChanged,
            lifecycleScope
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses !!, so it assumes the view and the model exist whenever state is saved.
        outState.putBoolean(NAV_BAR_VISIBLE, navPanel!!.visibility == View.VISIBLE)
        outState.putBoolean(LOADING_VIEW_VISIBLE, loadingView!!.visibility == View.VISIBLE)
        outState.putBoolean(STAY_ON_PAGE_AFTER_LOGIN, model!!.stayOnPageAfterLogin())
    }

    private fun showClock() {
        showServerTimeIfNeed()
        topClockWidget?.show()
        topClockWidget?.visibility = View.VISIBLE
    }

    /**
     * Offers a content picker for any file type; the camera is added as an extra choice only when
     * permission is granted, and it writes its picture to capturedImageURI.
     */
    private fun showFileChooser(cameraPermissionGranted: Boolean) {
        val storageWrapper = PhotoStorageWrapper()
        capturedImageURI =
            Uri.fromFile(storageWrapper.getImageFile(activity?.applicationContext?.packageName.orEmpty()))
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        capture.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageURI)

        val getContent = Intent(Intent.ACTION_GET_CONTENT)
        getContent.addCategory(Intent.CATEGORY_OPENABLE)
        getContent.type = "*/*"

        val chooserIntent = Intent.createChooser(getContent, "")
        if (cameraPermissionGranted) {
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(capture))
        }

        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val isHandled = webviewPermissionsHandler.handlePermissionRequestResult(requestCode, permissions, grantResults)

        if (!isHandled) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * A cancelled or failed chooser answers the WebView with null so the page's file input is not
     * left waiting; any other request code returns without touching the callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                fileChooserPathCallback?.onReceiveValue(null)
                fileChooserPathCallback = null
            }
            return
        }
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (fileChooserPathCallback == null) {
                return
            }
            // A camera capture usually returns no data URI because the image was written to
            // EXTRA_OUTPUT, so capturedImageURI is used; result!! throws if neither is set.
            val result = if (data == null || data.data == null) capturedImageURI else data.data
            fileChooserPathCallback!!.onReceiveValue(arrayOf(result!!))
        }
        // Cleared after every successful result so a pending callback is answered only once.
        fileChooserPathCallback = null
    }

    /**
     * Server time is requested only when the licensee enables it, the user is logged in and the
     * user's own setting is on; otherwise the clock shows local time with a zero offset.
     */
    private fun showServerTimeIfNeed() {
        val settings = middle.settings
        val userInfo = middle.repository.userInfo
        if (middle.repository.configs.licenseeSettings.statusBar.isServerTimeEnabled &&
            userInfo.isLoggedIn &&
            settings.isServerTimeEnabled) {
            presenter?.requestServerTime()
        } else {
            topClockWidget?.setTimeOffset(0)
        }
    }
    /**
     * Passes every download the page starts to the presenter, which decides how to handle it.
     */
    private val downloadListener = DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
        presenter!!.onDownloadStarted(url, userAgent, contentDisposition, mimetype, contentLength)
    }

    fun createWebView(): WebView {
        return NestedWebView(context)
    }

    /**
     * Reads its options straight from the arguments and the licensee settings, assigns
     * webViewClient and starts collecting the client's flows in the fragment's lifecycle scope, so
     * the collectors live as long as the fragment and not only its view.
     */
    fun initWebView(): UnifiedWebViewClient {
        val repository = middle.repository
        val external = requireArguments().getBoolean(OPEN_NEW_WINDOW_URLS_IN_EXTERNAL_BROWSER)
        val zoomable = requireArguments().getBoolean(ZOOM_SUPPORTED)
        //Setup Webview
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = false
        webSettings.domStorageEnabled = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        // Zoom switches the wide viewport back on, overriding the false set just above, so the
        // page lays out at its own viewport width.
        if (zoomable) {
            webSettings.builtInZoomControls = true
            webSettings.setSupportZoom(true)
            webSettings.useWideViewPort = true
            webSettings.displayZoomControls = true
        }
        // Facebook login needs script-opened popups, which DialogSupportChromeClient serves as
        // separate WebViews.
        if (repository.licenseeSettings.isLoginViaFbEnabled) {
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.setSupportMultipleWindows(true)
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // configure WebViewClient
        webViewClient = object : UnifiedWebViewClient(
            Html5HtcmdConfigUrlAdapter(middle.repository.commandMappingConfig.get()),
            repository.licenseeSettings.isJsInterfaceEnabled
        ) {
            override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                refreshBackPressCallbackState()
            }
        }
        webViewClient.injectJavaScriptInterface(webView)
        webViewClient.setWebViewStateListener(webViewStateChangedListener)
        webViewClient.setIgnoreSslErrors(repository.licenseeSettings.isIgnoreSslErrors)
        // In wrapper mode page requests arrive on postMessageFlow and replies are sent back by
        // running window.nw.sendToCP in the page.
        if (isWithPostMessageWrapper) {
            webViewClient.injectPostMessageInterface(webView)
            // consumer of the post-message requests from the page
            val requestConsumer = object : SuiteHelper.RequestConsumer(
                middle.userService,
                middle.gamesRepository,
                lifecycleScope
            ) {
                override fun close() {
                    presenter?.onCloseKRiseScreen()
                }
                override fun openGame(gameId: String) {
                    presenter?.openGame(gameId)
                }

                override fun makeRequest(request: String) {
                    executeJs(String.format(SEND_POST_MESSAGE, request))
                }
            }
            webViewClient.postMessageFlow
                .onEach {
                    requestConsumer(it)
                }
                .onCompletion { }
                .catch { exception ->
                    Logger.e(TAG, "got exception: ${exception.localizedMessage}")
                }
                .launchIn(lifecycleScope)
        }
        webView.webViewClient = webViewClient
        webView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Facebook login or the file chooser take precedence: when either is enabled, the
        // open-in-external-browser option is not applied.
        if (repository.licenseeSettings.isLoginViaFbEnabled || repository.licenseeSettings.isWebviewFileChooserEnabled) {
            webView.settings.setAllowFileAccess(true)
            webView.webChromeClient = DialogSupportChromeClient()
        } else if (external) {
            webView.settings.setSupportMultipleWindows(true)
            webView.webChromeClient = object : WebChromeClient() {

                // A link that asks for a new window is handed to the presenter and no window is
                // created; any other new-window request returns true.
                override fun onCreateWindow(
                    view: WebView,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message
                ): Boolean {
                    val result = view.hitTestResult
                    val data = result.extra
                    if (result.type == WebView.HitTestResult.SRC_ANCHOR_TYPE && data != null) {
                        presenter?.onOpenUrlInNewWindow(data)
                        return false
                    }
                    return true
                }
            }
        }

        // The device print component is given the WebView together with the message flow.
        middle.devicePrint.inject(webView, webViewClient.messagesFlow)

        // messagesFlow has two separate collectors, one for deposit analytics and one for the
        // Facebook status command, and each sees the messages independently.
        webViewClient.messagesFlow
            .onEach {
                onDeposit(it)
            }
            .onCompletion { }
            .catch { exception ->
                Logger.e(TAG, "got exception: ${exception.localizedMessage}")
            }
            .launchIn(lifecycleScope)

        webViewClient.messagesFlow
            .onEach {
                onFacebookRegistration(it)
            }
            .onCompletion { }
            .catch { exception ->
                Logger.e(TAG, "got exception: ${exception.localizedMessage}")
            }
            .launchIn(lifecycleScope)

        // postMessageFlow is also collected here, for the Facebook status check, alongside the
        // request consumer in wrapper mode.
        webViewClient.postMessageFlow
            .onEach {
                onKRiseEvent(it)
            }
            .onCompletion { }
            .catch { exception ->
                Logger.e(TAG, "got exception: ${exception.localizedMessage}")
            }
            .launchIn(lifecycleScope)
        return webViewClient
    }

    /**
     * In wrapper mode the bundled wrapper HTML is loaded with the target URL as its base URL, so
     * relative paths in it resolve against that URL and the page runs under its origin.
     */
    private fun loadUrlInWebView(url: String) {
        if (isWithPostMessageWrapper) {
            @Suppress("BlockingMethodInNonBlockingContext")
            val wrapperUrl = IoUtils.readStream(
                webView.resources.openRawResource(R.raw.wrapper_html)
            )
            webView.loadDataWithBaseURL(url, wrapperUrl, "text/html", "UTF-8", null)
        } else {
            webView.loadUrl(url)
        }
    }

    override val shownUrl: String?
        get() = webView.url

    /**
     * Only the first title is kept: once a title is set from the arguments, a previous call or the
     * page, later calls are ignored.
     */
    override fun setTitle(title: String?) {
        if (TextUtils.isEmpty(this.title)) {
            this.title = title
            headerView.setTitle(title)
        }
    }

    override fun getAction(): Action? = action

    /**
     * Uses the URL id for analytics naming and falls back to "web_page" when the id is null or
     * empty.
     */
    override fun getScreenName(): String? = if (!TextUtils.isEmpty(urlId)) urlId else "web_page"

    /**
     * Back goes through the client, which applies its own history rules, while goForward calls the
     * WebView directly.
     */
    override fun goBack() {
        webViewClient.goBack(webView)
    }

    override fun goBackNavigation() {
        webViewClient.goBack(webView)
    }

    override fun goForward() {
        webView.goForward()
    }

    /**
     * Of all page post messages, only the Facebook login status command triggers registration; the
     * rest are ignored here.
     */
    private val onKRiseEvent: (String) -> Unit = { event ->
        when (event) {
            ACTION_FB_LOGIN_STATUS -> {
                presenter?.facebookRegistration(activity)
            }
            else -> {}
        }
    }

    private val onFacebookRegistration: (String) -> Unit = { command ->
        when (command) {
            ACTION_FB_LOGIN_STATUS -> {
                presenter?.facebookRegistration(activity)
            }
            else -> {}
        }
    }

    /**
     * Posting to the WebView's queue lets callers on any thread run script, since WebView calls
     * must run on its UI thread; executeJs calls directly and must already be on it.
     */
    override fun evaluateJavascript(script: String) {
        webView.post { webView.evaluateJavascript(script) { } }
    }

    fun executeJs(js: String) = webView.evaluateJavascript(js, null)

    override val activity: Activity
        get() = requireActivity()

    override fun loadUrlInCustomTab(url: String) {
        Utils.loadUrlInCustomTab(context, url)
    }

    /**
     * Retry mode offers Close and Retry, OK mode Close and OK, and Close mode a single OK-labelled
     * button that still reports the close id.
     */
    override fun showRetryDialog(message: String, mode: Int) {
        val builder =
            Alert
                .builder()
                .requestId(ALERT_ID_RETRY)
                .message(message)
        when (mode) {
            ExternalPageContract.RetryMode -> builder.negativeButtonId(ALERT_BUTTON_ID_CLOSE).negativeButton(I18N.get("LOBBY_POPUP_CLOSE"))
                .positiveButtonId(ALERT_BUTTON_ID_RETRY).positiveButton(I18N.get("LOBBY_POPUP_RETRY"))
            ExternalPageContract.OkMode -> builder.negativeButtonId(ALERT_BUTTON_ID_CLOSE).negativeButton(I18N.get("LOBBY_POPUP_CLOSE"))
                .positiveButtonId(ALERT_BUTTON_ID_OK).positiveButton(I18N.get("LOBBY_BUTTON_OK"))
            ExternalPageContract.CloseMode -> builder.positiveButtonId(ALERT_BUTTON_ID_CLOSE).positiveButton(I18N.get("LOBBY_BUTTON_OK"))
        }
        builder.show(childFragmentManager, RETRY_DIALOG)
    }

    /**
     * Only results of the retry dialog and the terms dialog are handled; terms count as accepted
     * only when buttonType is 0.
     */
    override fun onAlertButtonClicked(requestId: Int, buttonType: Int, extras: Bundle?) {
        if (requestId == ALERT_ID_RETRY) {
            when (buttonType) {
                ALERT_BUTTON_ID_OK -> presenter!!.onOkClicked()
                ALERT_BUTTON_ID_CLOSE -> presenter!!.onCloseClicked()
                ALERT_BUTTON_ID_RETRY -> presenter!!.onRetryClicked()
                else -> {}
            }
        }
        // request id of the terms and conditions dialog
        if (requestId == AlertDialogConstants.ALERT_ID_TERMS_AND_CONDITIONS) {
            presenter!!.acceptTermsAndConditions(buttonType == 0)
        }
    }

    override fun showTermsAndConditions(data: String) {
        middle.lobby.getCommonDialogs().showTermsAndConditionsDialog(data, childFragmentManager, AlertDialogConstants.ALERT_ID_TERMS_AND_CONDITIONS)
    }

    override fun shouldLogoutAfterLostConnection(): Boolean {
        return resources.getBoolean(R.bool.logoutAfterLostConnection)
    }

    override fun fragmentCanSuspendDialog(): Boolean = true

    /**
     * Expands the app bar with animation and scrolls the page to its top, so the header is visible
     * again together with the start of the content.
     */
    override fun scrollContentUp() {
        appBarLayout?.setExpanded(true, true)
        webView.scrollTo(0, 0)
    }

    /**
     * The navigation panel is hidden while loading; hideProgressView decides afterwards whether it
     * reappears.
     */
    override fun showProgressView() {
        headerLayout?.requestLayout()
        navPanel?.visibility = View.GONE
        loadingView?.visibility = View.VISIBLE
    }

    /**
     * Expands the header without animation, then shows the navigation panel only when navigation
     * is enabled and the WebView has back or forward history.
     */
    override fun hideProgressView() {
        appBarLayout!!.setExpanded(true, false)
        headerLayout!!.requestLayout()
        loadingView!!.visibility = View.GONE
        if (!withNavigation || (!webView.canGoBack() && !webView.canGoForward())) {
            return
        }
        navPanel!!.visibility = View.VISIBLE
        // One-shot listener: it removes itself on the first layout pass after the panel becomes
        // visible, so the padding is set only once.
        navPanel!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                navPanel!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // re-apply the container's current padding
                webViewContainer.setPadding(
                    webViewContainer.paddingLeft,
                    webViewContainer.paddingTop,
                    webViewContainer.paddingRight,
                    webViewContainer.paddingBottom
                )
            }
        })
    }

    override fun showServerTime(serverTimeOffsetInfo: ServerTimeOffsetInfo) {
        topClockWidget?.setTimeOffset(serverTimeOffsetInfo.offsetFromCurrentTimezone)
        topClockWidget?.setTimeZone(serverTimeOffsetInfo.serverTimeZone)
    }

    /**
     * Marks the load as stopped so that the onPageFinished which follows does not tell the
     * presenter the page finished.
     */
    override fun stopLoading() {
        stopped = true
        webView.stopLoading()
    }

    override fun loadUrl(url: String?): Boolean {
        Logger.d(TAG, "loadUrl: ${url!!}")
        if (!url.equals(webView.url, true)) {
            if (middle.repository.licenseeEnvironmentConfig.needClearLocalStorage()) {
                // Clears web storage of every origin used by the app's WebViews, not only the one
                // being loaded.
                WebStorage.getInstance().deleteAllData()
            }
            loadUrlInWebView(url)
            return true
        }
        return false
    }

    override val configType: String
        get() = "webview_navbar:external_page"

    /**
     * Reload is posted so it runs on the WebView's thread after any pending work.
     */
    override fun reload() {
        webView.post { webView.reload() }
    }

    /**
     * Bridges client callbacks to the presenter and header; the stopped flag links onPageStarted,
     * onPageFinished and stopLoading.
     */
    private val webViewStateChangedListener: UnifiedWebViewClient.StateChangedListener =
        object : UnifiedWebViewClient.StateChangedListener {
            override fun setIframeTitle(iframeTitle: String) {
                // The title change is deferred until the fragment is resumed, so the header is not
                // updated while the screen is in the background; a repeated identical title is
                // skipped.
                lifecycleScope.launchWhenResumed {
                    if (title != iframeTitle) {
                        title = iframeTitle
                        headerView.setTitle(iframeTitle)
                    }
                }
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                stopped = false
                presenter?.onPageStarted(url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(view.title)
                        && (TextUtils.isEmpty(url) || !(url.replace("http://", "")
                                .replace("https://", "").equals(view.title, true))
                                && !url.equals(view.title, true))
                        && ABOUT_BLANK != view.title) {
                    setTitle(view.title)
                }
                // Runs on every finished page so the buttons follow the new history even when the
                // presenter is not told.
                checkNavigationButtonsState()
                if (presenter != null && !stopped) {
                    presenter?.onPageFinished()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Without a presenter this returns false and the WebView loads the URL itself.
                return presenter?.shouldOverrideUrlLoading(url) == true
            }

            override fun onPageTimeout() {
                presenter?.onPageTimeout()
            }

            // Load errors and SSL errors are both reported to the presenter as a generic WebView
            // error.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                presenter?.onWebViewError()
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
                presenter?.onWebViewError()
            }

            override fun onInterceptRequest() {
                // Launched on lifecycleScope, which uses the main dispatcher, so the back callback
                // is updated on the main thread even if interception is reported from another
                // thread.
                lifecycleScope.launch {
                    refreshBackPressCallbackState()
                }
            }
        }

    /**
     * WebChromeClient that opens popup windows in a separate WebView and shows the file chooser
     */
    open inner class DialogSupportChromeClient : WebChromeClient() {
        @SuppressLint("SetJavaScriptEnabled")
        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
            // A new popup WebView replaces the popupWebView reference; it uses the application
            // context.
            popupWebView = WebView(activity.applicationContext)
            popupWebView!!.isVerticalScrollBarEnabled = false
            popupWebView!!.isHorizontalScrollBarEnabled = false
            popupWebView!!.webViewClient = UnifiedWebViewClient(
                Html5HtcmdConfigUrlAdapter(middle.repository.commandMappingConfig.get()),
                middle.repository.licenseeSettings.isJsInterfaceEnabled
            )
            // popup only has to handle its own closing
            popupWebView!!.webChromeClient = object : WebChromeClient() {
                override fun onCloseWindow(window: WebView) {
                    if (window === popupWebView) {
                        popupWebView!!.visibility = View.GONE
                        popupWebViewContainer.removeView(popupWebView)
                    }
                }
            }
            popupWebView!!.settings.javaScriptEnabled = true
            popupWebView!!.settings.setSavePassword(false)
            popupWebView!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            popupWebViewContainer.addView(popupWebView)
            (resultMsg.obj as WebView.WebViewTransport).webView = popupWebView
            resultMsg.sendToTarget()
            return true
        }

        override fun onCloseWindow(window: WebView) {
            // Only the tracked popup is closed; requests from any other window are ignored.
            if (window !== popupWebView) return
            popupWebView!!.visibility = View.GONE
            popupWebViewContainer.removeView(popupWebView)
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // The callback is stored first so it can be answered in onActivityResult after the
            // chooser returns.
            fileChooserPathCallback = filePathCallback
            // On Marshmallow or later the camera permission is requested once while it has not
            // been denied for good or cancelled; in that case this returns false without opening a
            // chooser.
            if (AndroidUtils.isMarshmallowOrLater() &&
                !webviewPermissionsHandler.hasCameraPermissions(context) &&
                !webviewPermissionsHandler.isNeverAskAgainCameraPermission(activity) &&
                !webviewPermissionsHandler.isCameraPermissionCancelled) {
                webviewPermissionsHandler.requestCameraPermissions(this@ExternalPageFragment)
                return false
            }
            // Otherwise the chooser opens, with the camera included only if permission is already
            // granted.
            showFileChooser(webviewPermissionsHandler.hasCameraPermissions(context))
            return true
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            Logger.d("onPermissionRequest: $request")
            webviewPermissionsHandler.handleWebviewPermissionRequest(request, this@ExternalPageFragment)
        }

        override fun onPermissionRequestCanceled(request: PermissionRequest) {
            super.onPermissionRequestCanceled(request)
            Logger.d("onPermissionRequestCanceled: $request")
        }

        /**
         * Both console callbacks log at verbose level through the same helper; returning true
         * marks the message as handled.
         */
        override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {
            onConsoleMessageRecieved(message, lineNumber, sourceID)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            onConsoleMessageRecieved(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId())
            return true
        }

        private fun onConsoleMessageRecieved(msg: String, lineNumber: Int, sourceID: String?) {
            Logger.v("WebLoginFragment", "$msg at $sourceID:$lineNumber")
        }
    }

    /**
     * Parses messages like madeFirstDeposit:10:EUR into command, amount and currency and sends the
     * matching analytics event; trailing empty parts are dropped first, so madeDeposit:10:EUR:
     * still gives three tokens, while any other count is ignored.
     */
    private val onDeposit: (String) -> Unit = { command ->
        val tokens = command.split(FACEBOOK_REGISTRATION_COMMAND_DELIMITER.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (tokens.size == FACEBOOK_REGISTRATION_ARGUMENT_COUNT + 1) {
            val type = tokens[FACEBOOK_COMMAND_PARAM]
            val amount = tokens[FACEBOOK_LOGIN_PARAM]
            val currency = tokens[FACEBOOK_PASSWORD_PARAM]
            // Command matching ignores case; only the regular deposit event adds the logged-in
            // user's name.
            if (type.equals(ACTION_FIRST_DEPOSIT, ignoreCase = true)) {
                middle.analytics.sendEvent(
                    Events.just("first_deposit_successful")
                        .withPlaceholder("{amount}", amount)
                        .withPlaceholder("{currency}", currency)
                )
            } else if (type.equals(ACTION_DEPOSIT, ignoreCase = true)) {
                middle.analytics.sendEvent(
                    Events.just("deposit_successful")
                        .withPlaceholder("{username}", middle.repository.userInfo.loginCredentials.userName)
                        .withPlaceholder("{amount}", amount)
                        .withPlaceholder("{currency}", currency)
                )
            }
        }
    }

}
