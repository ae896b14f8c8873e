/*
 * Drives a WebView's page lifecycle. Each page start arms a load timeout, and a finish, error or
 * SSL error disarms it. Pause and resume remove the pending timeout and post it again. URLs seen
 * during navigation and resource interception are passed through the HtcmdUrlAdapter, and every
 * command it produces is dispatched to the HtcmdCommandManager. Two JavaScript bridges feed page
 * messages into shared flows, and lifecycle events go to an optional StateChangedListener.
 */
package com.bralevo.unified.commons.webkit

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebBackForwardList
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.bralevo.unified.commons.ext.executeJs
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import org.json.JSONException

/**
 * With a null htcmdUrlAdapter, only URLs starting with "htcmd" count as commands.
 * jsInterfaceEnabled gates both the jsInterface bridge and the window.webkit shim.
 */
open class UnifiedWebViewClient(
        private val htcmdUrlAdapter: HtcmdUrlAdapter?,
        private val jsInterfaceEnabled: Boolean
) : WebViewClient() {

    companion object {
        private const val LOG_TAG = "UnifiedWebViewClient"
        /**
         * Milliseconds for postDelayed, so the default is 30 seconds.
         */
        private const val DEFAULT_TIMEOUT = 30000L

        /**
         * Same name as the object registered by injectPostMessageInterface and called by the
         * message listener script.
         */
        const val WINDOW_POST = "windowPost"

    }

    interface StateChangedListener {
        fun onPageStarted(view: WebView, url: String, favicon: Bitmap?)
        fun onPageFinished(view: WebView, url: String)
        fun onPageTimeout()
        fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?)
        fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?)
        fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean
        fun onInterceptRequest()
        /**
         * Has an empty default body, so implementers need not override it.
         */
        fun setIframeTitle(title: String) {}
    }


    /**
     * Bound to the looper of the thread that constructs the client, and the timeout runs on that
     * thread.
     */
    private val handler = Handler()
    /**
     * True while a timeout is pending or paused. onResume posts the timeout again only when this
     * is set.
     */
    private var isTimeoutPosted = false
    private var disableTimeout = false
    /**
     * A single instance, so removeCallbacks can find the posted runnable.
     */
    private val timeOutRunnable = TimeOutRunnable()

    val commandManager = HtcmdCommandManager()

    private var ignoreSslErrors = false
    var listener: StateChangedListener? = null
    private var timeOut = DEFAULT_TIMEOUT
    private var webView: WebView? = null

    /**
     * Built with defaults, so there is no replay: collectors see only messages emitted after they
     * subscribe.
     */
    val messagesFlow = MutableSharedFlow<String>()
    val postMessageFlow = MutableSharedFlow<String>()

    /**
     * Exposed as "jsInterface". The window.webkit shim forwards the strings passed to postMessage
     * into messageHandlers, which WebView calls on a background thread.
     */
    inner class JavaScriptInterface {
        @JavascriptInterface
        fun messageHandlers(calledMethod: String) {
            Logger.d(LOG_TAG, calledMethod)
            messagesFlow.onNext(calledMethod)
        }
    }

    /**
     * Strings are forwarded unchanged and other data is JSON-stringified, so postMessage({a:1})
     * arrives as '{"a":1}'. window.windowPost must already have been registered by
     * injectPostMessageInterface.
     */
    open fun addJsPostMessageInterfaceListener(webView: WebView) {
        webView.executeJs("window.addEventListener('message', function(e) {\n" +
                "                var data = e.data;\n" +
                "                if (typeof(data) == \"string\") {\n" +
                "                    window.windowPost.handleMessage(data);\n" +
                "                } else {\n" +
                "                    window.windowPost.handleMessage(JSON.stringify(data)); \n" +
                "                }\n" +
                "            })")
    }

    @Throws(JSONException::class)
    open fun messageReceived(message: String) {
        Logger.d(LOG_TAG, message)
        Logger.d("JsPostMessage", message)
        postMessageFlow.onNext(message)
    }

    inner class JsPostMessageInterface {
        @JavascriptInterface
        @Throws(JSONException::class)
        fun handleMessage(message: String) {
            messageReceived(message)
        }

        @JavascriptInterface
        fun setIframeTitle(title: String?) {
            title?.let {
                listener?.setIframeTitle(it)
            }
        }
    }

    /**
     * Clears the flag before notifying, so a later onResume does not post a timeout that has
     * already fired.
     */
    inner class TimeOutRunnable : Runnable {
        override fun run() {
            isTimeoutPosted = false
            listener?.apply { onPageTimeout() }
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        Logger.d(LOG_TAG, "onPageStarted: url = $url")
        // Remembered for evaluateJS, which runs scripts in this view.
        webView = view

        // schedule timeout for page load
        scheduleTimeout()
        listener?.let {
            it.onPageStarted(view, url, favicon)
        }
        // The shim is injected on every page start because each new page begins without it.
        injectMessagesListener(view)
    }

    override fun onPageFinished(view: WebView, url: String) {
        Logger.d(LOG_TAG, "onPageFinished: url = $url")

        // Passing true clears the flag, so a later onResume does not arm the timeout again.
        cancelTimeout(true)
        listener?.apply {
            onPageFinished(view, url)
        }

        view.requestFocus()
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        Logger.d(url)

        if (shouldOverrideUrl(url)) {
            return true
        }
        val overridden = listener?.shouldOverrideUrlLoading(view, url) ?: false
        if (!overridden) {
            view.loadUrl(url)
        }

        return true
    }

    fun shouldOverrideUrl(url: String): Boolean {
        Logger.d(LOG_TAG, "shouldOverrideUrlLoading: url = $url")

        val htcmd = htcmdUrlAdapter?.adapt(url)
        htcmd?.let {
            commandManager.handleCommand(it)
        }
        return url.startsWith("htcmd") || htcmd != null
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        Logger.d(LOG_TAG, "onReceivedError: url = $failingUrl")
        // Sets navigator.onLine to false inside the page.
        view.setNetworkAvailable(false)
        cancelTimeout(true)
        listener?.onReceivedError(view, errorCode, description, failingUrl)
    }

    /**
     * In both branches, the timeout is cleared and the listener is told the page finished, using
     * the view's current URL.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        Logger.d(LOG_TAG, "onReceivedSslError")
        if (ignoreSslErrors) {
            handler.proceed()
        } else {
            handler.cancel()
        }
        cancelTimeout(true)
        listener?.run {
            onPageFinished(view, view.url!!)
        }
    }

    /**
     * Runs the script in the page this client last started loading and returns its result, or null
     * when no page was loaded yet.
     */
    suspend fun evaluateJS(js: String): String? = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { continuation ->
            val view = webView
            if (view == null) continuation.resume(null) else view.evaluateJavascript(js) { continuation.resume(it) }
        }
    }

    fun registerHtcmdCommandHandler(commandName: String, commandHandler: HtcmdCommandHandler) {
        commandManager.registerCommandHandler(commandName, commandHandler)
    }

    fun unregisterHtcmdCommandHandler(handler: HtcmdCommandHandler?) {
        commandManager.unregisterCommandHandler(handler)
    }

    fun setWebViewStateListener(listener: StateChangedListener?) {
        this.listener = listener
    }

    fun removeWebViewStateListener() {
        listener = null
    }

    fun setIgnoreSslErrors(ignoreSslErrors: Boolean) {
        this.ignoreSslErrors = ignoreSslErrors
    }

    fun setTimeout(timeOut: Long) {
        this.timeOut = timeOut
    }

    /**
     * Cancels scheduled page load timeout.
     */
    fun cancelTimeout() {
        cancelTimeout(true)
    }

    /**
     * Permanent, and it only stops later scheduling. A timeout that is already posted still fires
     * unless it is cancelled.
     */
    fun disableTimeout() {
        disableTimeout = true
    }

    /**
     * Posts the full timeout again rather than the time that was left. A 30 s timeout paused at 20
     * s gets another 30 s.
     */
    fun onResume() {
        if (isTimeoutPosted) {
            scheduleTimeout()
        }
    }

    /**
     * Removes the callback but keeps the flag, so onResume knows to post it again.
     */
    fun onPause() {
        if (isTimeoutPosted) {
            cancelTimeout(false)
        }
    }

    /**
     * Defines window.webkit.messageHandlers.observe.postMessage, which calls jsInterface. It works
     * only once injectJavaScriptInterface has registered that object.
     */
    private fun injectMessagesListener(view: WebView) {
        if (jsInterfaceEnabled) {
            view.loadUrl("javascript: window.webkit = {\n" +
                    "     \"messageHandlers\":{\n" +
                    "         \"observe\":{\n" +
                    "             \"postMessage\":function(string){ window.jsInterface.messageHandlers(string); }\n" +
                    "         }\n" +
                    "     }\n" +
                    " };")
        }
    }

    fun injectJavaScriptInterface(view: WebView) {
        if (jsInterfaceEnabled) {
            // Removing first means repeated calls replace the bridge instead of keeping a stale
            // object.
            view.removeJavascriptInterface("jsInterface")
            view.addJavascriptInterface(JavaScriptInterface(), "jsInterface")
        }
    }

    fun injectPostMessageInterface(webView: WebView) {
        webView.removeJavascriptInterface("windowPost")
        webView.addJavascriptInterface(JsPostMessageInterface(), "windowPost")
    }


    fun canGoBack(webView: WebView): Boolean {
        var hasBackHistory = webView.canGoBack()
        if (hasBackHistory) {
            val webBackForwardList: WebBackForwardList = webView.copyBackForwardList()
            var count = 0
            for (index in 0 until webBackForwardList.currentIndex) {
                // A null URL becomes an empty string, which parses with no host.
                if (Uri.parse(webBackForwardList.getItemAtIndex(index).url ?: "").host != null) {
                    count++
                }
            }
            if (count > 0) {
                hasBackHistory = true
            } else {
                hasBackHistory = false
            }
        }
        return hasBackHistory
    }

    fun goBack(webView: WebView) {
        webView.goBack()
    }

    /**
     * Schedules the page load timeout.
     */
    private fun scheduleTimeout() {
        if (!disableTimeout) {
            isTimeoutPosted = true
            // Uses the timeOut value at this moment, so setTimeout affects only later scheduling.
            handler.postDelayed(timeOutRunnable, timeOut)
        }
    }


    /**
     * @param clearFlag - if true, resets the isTimeoutPosted flag so the timeout is not rescheduled in onResume
     */
    private fun cancelTimeout(clearFlag: Boolean) {
        if (clearFlag) {
            isTimeoutPosted = false
        }
        handler.removeCallbacks(timeOutRunnable)
    }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        listener?.onInterceptRequest()
        Logger.d(LOG_TAG, "${request.method}    ${request.url}")
        shouldOverrideUrl(request.url.toString())
        return super.shouldInterceptRequest(view, request)
    }

}
