/*
 * Shows a sports page in one WebView kept in the companion object, so every instance of this
 * fragment shares that WebView, its client and the back-press callback, and they survive view
 * recreation. On view creation the WebView is detached from any old parent and placed in the
 * container. It is fully configured by initWebView only while it has no URL; otherwise only the
 * state listener and chrome client are bound again. Its MutableContextWrapper base points at the
 * fragment's context while shown and at the application context after onDestroyView. A menu row
 * built from filtered styles sends taps to the presenter.
 */
package com.bralevo.unified.sportswrapper

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.bralevo.game.web.Html5HtcmdConfigUrlAdapter
import com.bralevo.middle.features.geocomply.GeoComplyRequestCancelledException
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.ext.addOnBackPressedCallback
import com.bralevo.unified.commons.fragmentscope.FragmentScope
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.webkit.UnifiedWebViewClient
import com.bralevo.unified.commons.webkit.WebviewPermissionHandler
import com.bralevo.unified.externalpage.NestedWebView
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.header.HeaderView
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.LoadingView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

internal class SportsWrapperFragment : HeaderFragment<SportsWrapperContract.Presenter, SportsWrapperContract.Navigator>(),
    SportsWrapperContract.View {
    private val filters by lazy { middle.contentFilter }

    /**
     * Falls back to a default Style when no style is configured for configType.
     */
    internal val sportsWrapperStyle by lazy {
        middle.repository.configs.lobbyCommon.getConfigStyle(configType) ?: Style()
    }

    /**
     * Unlike sportsWrapperStyle there is no fallback here; it supplies the loading view and
     * progress styles in onViewCreated.
     */
    private val externalPageStyle by lazy {
        middle.repository.configs.lobbyCommon.requireConfigStyle("webview_navbar:external_page")
    }

    /**
     * Lazy, so the handler is only built on the first permission request or result.
     */
    private val webviewPermissionsHandler by lazy {
        WebviewPermissionHandler(middle.lobby.getCommonDialogs())
    }

    override val configType = "screen_sports_wrapper:sports_wrapper"

    override fun getAction(): Action = Action.OpenSportsWrapper

    override val fragmentScope: FragmentScope
        get() = FragmentScope.SPORTS

    override fun getScreenName() = "sports"

    /**
     * Passes the webViewClient held in the companion at this moment; initWebView and resetWebView
     * replace that shared client later.
     */
    override fun createPresenter(savedInstanceState: Bundle?): SportsWrapperPresenter {
        return SportsWrapperPresenter(middle, this, navigator, webViewClient, lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sports_wrapper, container, false)
    }

    override fun showError() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Swapping the base context to the application context keeps the shared WebView, which
        // outlives this view, from holding the fragment's context. Clearing the container first
        // frees the WebView to be added to a later container.
        isRunned = false
        findViewById<FrameLayout>(R.id.externalPageWebViewContainer)?.removeAllViews()
        (webView?.context as? MutableContextWrapper)?.baseContext = requireContext().applicationContext
        onBackPressedCallback?.remove()
        // Nulled so doUpdateVisitedHistory has no callback to toggle until the next onViewCreated
        // registers one.
        onBackPressedCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isRunned = true

        val loadingStyle = externalPageStyle.getContentStyle("view:loading")
        val progressStyle = externalPageStyle.getContentStyle("progress:progress_")

        findViewById<LoadingView>(R.id.externalPageLoadingView)?.progressView?.isIndeterminate = true
        findViewById<LoadingView>(R.id.externalPageLoadingView)?.let { StyleHelper.applyViewStyle(it, loadingStyle) }
        findViewById<LoadingView>(R.id.externalPageLoadingView)?.progressView?.applyStyle(progressStyle)

        headerView.addMode(HeaderView.MODE_MENU)
        headerView.addMode(HeaderView.MODE_LOGO)

        initMenu()

        // Empties the container before the shared WebView is added below.
        findViewById<FrameLayout>(R.id.externalPageWebViewContainer)?.removeAllViews()

        // Creates the WebView only on the first call; later calls return the same instance and
        // ignore the context.
        val sportsWebView = getWebView(requireContext())
        (sportsWebView?.context as? MutableContextWrapper)?.baseContext = requireContext()
        sportsWebView?.apply {
            // A view can have only one parent, and the WebView may still sit in an earlier
            // instance's container; addView would throw without this removal.
            if (parent != null) {
                (parent as ViewGroup).removeView(this@apply)
            }
            this@SportsWrapperFragment.findViewById<FrameLayout>(R.id.externalPageWebViewContainer)?.addView(this)
        }

        // Never null here, since getWebView was given a context. An empty URL means nothing was
        // loaded yet and needs full setup. Otherwise page and history are kept, and only the
        // listener and chrome client are bound again so callbacks reach this instance.
        if (sportsWebView!!.url.isNullOrEmpty()) {
            initWebView()
        } else {
            webViewClient?.setWebViewStateListener(webViewStateChangedListener)
            sportsWebView.webChromeClient = chromeClient
        }
        view.isFocusableInTouchMode = true
        view.requestFocus()
        if (isStickySubHeader) {
            clearScrollFlags(findViewById<LinearLayout>(R.id.header_layout))
        }

        // Enabled only while the WebView has history; doUpdateVisitedHistory keeps the flag in
        // sync, so back goes to the previous page and falls through to default handling otherwise.
        onBackPressedCallback = addOnBackPressedCallback(enabled = webView?.canGoBack() == true) {
            webView?.goBack()
        }
    }

    private fun initMenu() {
        // Upstream filtering runs on IO, and the UI work in onEach runs on the view lifecycle
        // scope, so collection stops with the view. The catch below also logs exceptions thrown
        // inside onEach, which ends the flow.
        filters.filter(sportsWrapperStyle.menuStyle.orderedContent)
            .flowOn(Dispatchers.IO)
            .onEach { allowedStyles ->
                findViewById<LinearLayout>(R.id.wrapperButtonsContainer)?.apply {
                    // An empty result hides the whole row and skips rebuilding it.
                    if (allowedStyles.isEmpty()) {
                        isVisible = false
                        return@onEach
                    }
                    // A null menuPosition counts as "Top"; any other value puts the menu at the
                    // bottom.
                    setMenuAligning((sportsWrapperStyle.menuPosition ?: "Top") == "Top")
                    removeAllViews()
                    // With zero width, weight 1 for each item and weightSum equal to the count,
                    // items share the row equally, e.g. 4 styles get a quarter each.
                    weightSum = allowedStyles.size.toFloat()
                    allowedStyles.forEach { style ->
                        val view = LayoutInflater.from(requireContext())
                            .inflate(R.layout.menu_item_sports_wrapper, this, false)
                        view.layoutParams = LinearLayout.LayoutParams(
                            requireContext().resources.getDimension(R.dimen.phone_0dp).toInt(),
                            requireContext().resources.getDimension(R.dimen.menu_sports_wrapper_height)
                                .toInt(),
                            1f
                        )
                        StyleHelper.applyButtonStyle(view.findViewById(R.id.icon), style)

                        val separator = view.findViewById<View>(R.id.divider)
                        StyleHelper.applyViewStyle(separator, style.separator)
                        addView(view)
                        view.setOnClickListener {
                            presenter?.handleMenuAction(style)
                        }
                    }
                    // Hides the last item's divider so separators show only between items;
                    // INVISIBLE keeps its space, so the last item stays the same width as the
                    // others.
                    if (allowedStyles.isNotEmpty()) {
                        val child =
                            getChildAt(childCount - 1).findViewById<View>(R.id.divider)
                        child.visibility = View.INVISIBLE
                    }

                }
            }
            .onCompletion {}
            .catch { e -> Logger.e(e) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Moves the menu row to the top or bottom of its RelativeLayout parent and offsets the WebView
     * container by one menu height on that side. For top: marginTop equals
     * menu_sports_wrapper_height and marginBottom is 0. The opposite rule is removed because rules
     * pile up on the same params across calls.
     */
    internal fun setMenuAligning(inTop: Boolean) {
        val rlParams =
            findViewById<LinearLayout>(R.id.wrapperButtonsContainer)?.layoutParams as RelativeLayout.LayoutParams
        var marginBottom = 0
        var marginTop = 0
        if (inTop) {
            marginTop =
                requireContext().resources.getDimension(R.dimen.menu_sports_wrapper_height)
                    .toInt()
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            rlParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        } else {
            marginBottom =
                requireContext().resources.getDimension(R.dimen.menu_sports_wrapper_height)
                    .toInt()
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            rlParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
        }
        val toolbarParams =
            findViewById<FrameLayout>(R.id.externalPageWebViewContainer)?.layoutParams as ViewGroup.MarginLayoutParams
        toolbarParams.setMargins(0, marginTop, 0, marginBottom)
    }

    override fun showProgress() {
        findViewById<View>(R.id.externalPageLoadingView)?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        findViewById<View>(R.id.externalPageLoadingView)?.visibility = View.GONE
    }

    /**
     * Empty when there is no WebView or no page loaded.
     */
    override val currentUrl: String
        get() = webView?.url.orEmpty()

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun initWebView() {
        val repository = middle.repository
        webView!!.apply {
            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = false
                domStorageEnabled = true
            }
            // Accepts third-party cookies for this WebView and allows mixed content in
            // compatibility mode.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            SportsWrapperFragment.webViewClient = object : UnifiedWebViewClient(
                Html5HtcmdConfigUrlAdapter(
                    middle.repository.commandMappingConfig.get()
                ), repository.licenseeSettings.isJsInterfaceEnabled,
            ) {
                // Runs on every history change, so the back callback stays enabled only while the
                // WebView can go back.
                override fun doUpdateVisitedHistory(
                    view: WebView,
                    url: String,
                    isReload: Boolean
                ) {
                    super.doUpdateVisitedHistory(view, url, isReload)
                    onBackPressedCallback?.isEnabled = webView!!.canGoBack()
                }
            }
            // The client is fully prepared (JS interface, listener, SSL flag) before it is set on
            // the WebView.
            SportsWrapperFragment.webViewClient!!.injectJavaScriptInterface(webView!!)
            SportsWrapperFragment.webViewClient!!.setWebViewStateListener(webViewStateChangedListener)
            SportsWrapperFragment.webViewClient!!.setIgnoreSslErrors(repository.licenseeSettings.isIgnoreSslErrors)
            webView!!.webViewClient = SportsWrapperFragment.webViewClient!!

            // Fills the FrameLayout container.
            layoutParams =
                android.widget.FrameLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT
                )

            webChromeClient = chromeClient
        }
    }

    /**
     * Sends page permission requests to the handler with this fragment; cancellations are only
     * logged.
     */
    private val chromeClient = object : WebChromeClient() {
        override fun onPermissionRequest(request: PermissionRequest) {
            Logger.d("onPermissionRequest: $request")
            webviewPermissionsHandler.handleWebviewPermissionRequest(
                request,
                this@SportsWrapperFragment
            )
        }

        override fun onPermissionRequestCanceled(request: PermissionRequest) {
            super.onPermissionRequestCanceled(request)
            Logger.d("onPermissionRequestCanceled: $request")
        }
    }

    override fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    /**
     * True once the WebView has a URL, i.e. after something was loaded.
     */
    override fun isWebViewWithUrl(): Boolean = !webView?.url.isNullOrEmpty()

    override fun refreshPage() {
        webView?.reload()
    }

    override fun executeJs(js: String) {
        webView?.evaluateJavascript(js, null)
    }

    override fun resetWebView() {
        // Guarded because requireContext throws when the fragment is not attached. The old WebView
        // is destroyed, a new one is built and configured, then added to the container.
        if (isAdded) {
            findViewById<FrameLayout>(R.id.externalPageWebViewContainer)?.removeAllViews()
            val context = requireContext()
            resetWebView(context)
            initWebView()
            findViewById<FrameLayout>(R.id.externalPageWebViewContainer)?.addView(webView)
        }
    }

    override fun scrollContentUp() {
        webView?.scrollTo(0, 0)
    }

    /**
     * Suspends until scopeStateFlow holds false before showing the dialog. A cancelled request is
     * rethrown only when the config blocks the sports page on failure; otherwise it is swallowed
     * and the call returns normally. Other exceptions propagate.
     */
    override suspend fun runGeoComplyFlow() {
        scopeStateFlow.filter { !it }.first()
        try {
            middle.geoComplyHelper.showDialogIfNeeded(requireActivity().supportFragmentManager)
        } catch (e: GeoComplyRequestCancelledException) {
            if (middle.geoComplyHelper.geoComplyConfig.blockSportsPageIfCheckFailed) {
                throw e
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Forwards the fragment's pause and resume to the shared client.
        webViewClient?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webViewClient?.onResume()
    }

    @Suppress("ReplaceGetOrSet")
    private val webViewStateChangedListener = object : UnifiedWebViewClient.StateChangedListener {
        override fun onPageFinished(view: WebView, url: String) {
            presenter?.onPageFinished()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String) =
            presenter?.shouldOverrideUrlLoading(url) == true

        override fun onInterceptRequest() {}

        override fun onPageStarted(view: WebView, url: String, icon: Bitmap?) {
            presenter?.onPageStarted(url)
        }

        override fun onPageTimeout() {
            presenter?.onPageTimeout()
        }

        override fun onReceivedError(
            view: WebView,
            request: Int,
            description: String?,
            failingUrl: String?
        ) {
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The handler returns true when it consumed the result; other results go to the default
        // handling.
        if (!webviewPermissionsHandler.handlePermissionRequestResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    class Builder : HeaderFragment.Builder<SportsWrapperFragment>() {
        override fun createFragment() = SportsWrapperFragment()
    }

    companion object {
        /**
         * Shared by all instances; see the overview.
         */
        private var webViewClient: UnifiedWebViewClient? = null
        /**
         * True between onViewCreated and onDestroyView.
         */
        var isRunned = false
        internal var onBackPressedCallback: OnBackPressedCallback? = null
        val subPage = MutableStateFlow(DEF_SUB_PAGE_VALUE)

        internal var webView: WebView? = null
        const val DEF_SUB_PAGE_VALUE = ""

        /**
         * Builds a WebView only when none exists and a context is given; without a context it
         * returns the current one, which may be null.
         */
        private fun getWebView(context: Context? = null): WebView? {
            if (webView == null && context != null) {
                webView = NestedWebView(MutableContextWrapper(context))
            }
            return webView
        }


        private fun resetWebView(context: Context) {
            // Destroys the old WebView before replacing it, so getWebView returns the new instance
            // afterwards.
            webView?.destroy()
            webView = NestedWebView(MutableContextWrapper(context))
        }

        /**
         * Builds the fragment through Builder.
         */
        fun create(): SportsWrapperFragment {
            return Builder().build()
        }
    }

}
