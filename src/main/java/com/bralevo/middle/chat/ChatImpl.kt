/*
 * Builds the chat WebView in a fixed order. It fetches the player's temporary web-chat token,
 * resolves the chat URL with that token substituted, probes the URL with a GET on the IO
 * dispatcher, then creates and loads the WebView on the main thread. One callback object serves
 * every view this instance creates, so chatEvents keeps emitting across reset and recreation.
 * reset drops the current view and clears isInitialized.
 */
package com.bralevo.middle.chat

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bralevo.middle.data.Repository
import com.bralevo.middle.geturls.GetUrls
import com.bralevo.middle.userservice.UserService
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The chat client: a web page at the "new_chat_base" URL, opened with the player's web-chat token
 * in place of the URL's {token} placeholder. The page reports back through [ChatWebViewCallback].
 */
class ChatImpl(
    private val context: Context,
    repository: Repository,
    private val getUrls: GetUrls,
    private val userService: UserService,
    private val okHttpClient: OkHttpClient
) : Chat {

    /**
     * Created once per ChatImpl and exposed to every page under the same JavaScript name, so
     * events from any recreated view reach the same flow.
     */
    private val callback = ChatWebViewCallback()

    override val chatEvents: Flow<ChatEvent> = callback.observe().asFlow()

    @Volatile
    override var isInitialized: Boolean = false
        private set

    private var chatView: WebView? = null

    override fun reset() {
        isInitialized = false
        // destroy is posted to the view's own thread because WebView calls must run there; the
        // field itself is cleared at once, so a second reset finds nothing to destroy.
        chatView?.let { view -> view.post { view.destroy() } }
        chatView = null
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override suspend fun createChatView(): WebView {
        // The token comes first because the URL cannot be resolved without it; a failure here ends
        // the call before any request or view exists.
        val token = userService.webChatTempToken.await()
        val chatUrl = getUrls.getUrlRx(UrlType.NEW_CHAT_BASE.id(), emptyMap(), mapOf(TOKEN_PLACEHOLDER to token)).await()
        // The probe runs before any WebView exists, so an unreachable page throws
        // ChatInitializationException and leaves chatView and isInitialized unchanged.
        withContext(Dispatchers.IO) { checkReachable(chatUrl) }
        // The WebView is built on the main dispatcher because WebView must be created and used on
        // the UI thread.
        return withContext(Dispatchers.Main) {
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = WebViewClient()
                addJavascriptInterface(callback, JAVASCRIPT_INTERFACE_NAME)
                loadUrl(chatUrl)
            }.also {
                chatView = it
                isInitialized = true
            }
        }
    }

    /**
     * Any non-2xx status or any exception, such as a malformed URL or a network error, counts as
     * unreachable; use closes the response in every case.
     */
    private fun checkReachable(chatUrl: String) {
        val reachable = try {
            okHttpClient.newCall(Request.Builder().url(chatUrl).get().build()).execute().use { it.isSuccessful }
        } catch (e: Exception) {
            Logger.e(LOG_TAG, "Chat page cannot be loaded: ${e.message}")
            false
        }
        if (!reachable) throw Chat.ChatInitializationException()
    }

    companion object {
        private const val LOG_TAG = "ChatImpl"
        private const val TOKEN_PLACEHOLDER = "token"
        private const val JAVASCRIPT_INTERFACE_NAME = "ChatWebViewCallbacks"
    }
}
