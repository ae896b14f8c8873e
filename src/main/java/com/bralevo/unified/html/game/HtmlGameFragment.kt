package com.bralevo.unified.html.game

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bralevo.keyboard.KeyboardVisibilityHandler
import com.bralevo.unified.commons.ext.executeJs
import com.bralevo.unified.commons.model.UserState
import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.commons.utils.corouatines.collectIn
import com.bralevo.unified.commons.utils.corouatines.complete
import com.bralevo.unified.commons.utils.corouatines.completableCoroutine
import com.bralevo.unified.html.protocols.ExecutableMessage
import com.bralevo.unified.html.protocols.MessageHelper
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.map

/**
 * Base class for Html game fragments.
 *
 *
 * To ensure proper lifecycle management, fragment must call parent methods. (See [executeJs])
 */
abstract class HtmlGameFragment<P : AppPresenter<*>>
    : BaseGameFragment<P, GamePresenter>() {

    private val keyboardVisibilityHandler by lazy { KeyboardVisibilityHandler() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //TODO: move keyboard package to commons
        if (setupKeyboardListener) {
            // For changes in keyboard visibility
            val executeJsFunction: (String) -> Unit = getWebView()::executeJs
            keyboardVisibilityHandler.keyboardVisibleFlow.launchInUntil(
                { isVisible ->
                    executeJsFunction.invoke(AndroidBridge.exportVisibility(isVisible))
                },
                Scope.VIEW_CREATED
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Real-mode games cannot stay open without a logged in user
        presenter.userState.collectIn(lifecycleScope) { state: UserState ->
            if (isRealMode && !state.isLoggedIn) {
                forceCloseGame()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView(getWebView())
        initSubscribers()
    }

    private fun initWebView(webView: WebView) {
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onConsoleMessage(
                message: String,
                lineNumber: Int,
                sourceID: String
            ) {
                onConsoleMessageRecieved(message, lineNumber, sourceID)
            }

            fun onConsoleMessageRecieved(
                message: String,
                lineNumber: Int,
                sourceID: String
            ) {
                Logger.v("HtmlGameFragment", "$message at $sourceID:$lineNumber")
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {

                val message: String = consoleMessage.message()
                val lineNumber: Int = consoleMessage.lineNumber()
                val sourceID: String = consoleMessage.sourceId()
                onConsoleMessageRecieved(message, lineNumber, sourceID)

                return true
            }
        })
        setJavascriptInterface(webView)
    }

    //region Javascript port
    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    private fun setJavascriptInterface(webView: WebView) {
        val settings: WebSettings = webView.getSettings()
        settings.setJavaScriptEnabled(true)
        settings.setDomStorageEnabled(true)
        settings.setAllowUniversalAccessFromFileURLs(true)
        // Setup Javascript bridge
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(
                AndroidBridge(this),
                AndroidBridge.JAVASCRIPT_INTERFACE_NAME
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleScope.cancel()
    }

    open suspend fun finalize() = completableCoroutine<Unit> { cont ->
        if (messageManager.isCloseRequestNeeded) {
            postCommunicationJob?.let { job ->
                if (job.isActive) {
                    messageManager.closeGameRequest {
                        // drop the window session id once the game is closed
                        presenter.removeWindowSessionId(requireActivity(), gameId)
                        postCommunicationJob.cancelSafely()
                        cont.complete()
                    }
                } else {
                    cont.complete()
                }
            } ?: run {
                cont.complete()
            }
        } else {
            cont.complete()
        }
    }

    //endregion
    //region Message processing
    private fun initSubscribers() {
        postCommunicationJob = messageManager.messages
            .map { message: String -> MessageHelper.messageToExecutable(message, gameInfo) }
            .collectIn(lifecycleScope, onError = Logger::e) { executableMessage: ExecutableMessage ->
                executableMessage.execute(messageManager.handler)
            }
    }

    //endregion
    /**
     * Executes javascript
     *
     * @param js
     */
    fun executeJs(js: String?) {
        if (js != null) {
            when (lifecycle.currentState) {
                Lifecycle.State.DESTROYED -> Logger.v(
                    "Javascript call ignored, fragment destroyed: $js"
                )

                else -> {
                    Logger.v("Executing js: $js")
                    getWebView().executeJs(js)
                }
            }
        }
    }

    /**
     * Force close game if session is no longer valid.
     */
    protected fun forceCloseGame() {
        // Close HTML games on session being logged out.
        presenter.selectGame(null)
        //ugly hack: wait for any previous actions on UI happen
        requireActivity().runOnUiThread(::finishGame)
    }
}
