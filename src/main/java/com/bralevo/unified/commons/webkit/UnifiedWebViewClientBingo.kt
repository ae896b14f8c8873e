/*
 * Bridges a bingo game page in a WebView to the app. When the post-message listener is added, a
 * window.webkit.messageHandlers shim is injected that forwards events as
 * 'bingoEvent;<name>[;<json>]' strings. messageReceived splits these strings and routes them
 * through the lobby or slots table. That table sends bundle preparation to checkGameState,
 * external links to htcmdUrlAdapter and the command manager, and exits to exitGame. The latest
 * prepareBundle JSON is kept so the prepare-bundle responses can report back with its bundleName.
 */
package com.bralevo.unified.commons.webkit

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.utils.Logger

import org.json.JSONObject

class UnifiedWebViewClientBingo(
        val htcmdUrlAdapter: HtcmdUrlAdapter?,
        jsInterfaceEnabled: Boolean,
        val gameInfo: GameInfo,
        private val checkGameState: (bingoName: String?) -> Unit,
        private val exitGame: () -> Unit,
) : UnifiedWebViewClient(htcmdUrlAdapter, jsInterfaceEnabled) {

    private var currentJsonObject: JSONObject? = null
    /**
     * Fixed at construction. It selects the event table in messageReceived: slots also exit on
     * closeGame and use the WithSA name lookup. It is also the flag given to OptionsAllowResponse
     * for localhost requests.
     */
    private var isBingoSlotGame: Boolean = gameInfo.gameTechnology == GameInfo.GameTechnology.BINGO_SLOTS.value

    init {
        // The service worker setup runs only for non-slots games, once per client instance.
        if (!isBingoSlotGame) {
            ServiceWorkerUtils.initServiceWorker()
        }
    }

    override fun addJsPostMessageInterfaceListener(webView: WebView) {
        super.addJsPostMessageInterfaceListener(webView)
        addBingoHandlers(webView)
    }

    // Exposes window.webkit.messageHandlers that forward bingo events to window.windowPost
    private fun addBingoHandlers(view: WebView) {
        // Only prepareBundle and openInBrowser append the JSON to the event message itself, as the
        // third ';' field. The other handlers send their data as a separate second message, so the
        // parsers act on the event name alone for them.
        val js = """window.webkit = {
"messageHandlers":{
"getSDKVersion":{
"postMessage":function(data){
    window.windowPost.handleMessage('bingoEvent;getSDKVersion');
    window.windowPost.handleMessage(JSON.stringify(data));
}
},
"prepareBundle":{
"postMessage":function(data){
    window.windowPost.handleMessage('bingoEvent;prepareBundle;' + JSON.stringify(data));
    window.windowPost.handleMessage(JSON.stringify(data));
}
},
"openInBrowser":{
"postMessage":function(data){
    window.windowPost.handleMessage('bingoEvent;openInBrowser;'+ JSON.stringify(data));
}
},
"closeGame":{
"postMessage":function(data){
    window.windowPost.handleMessage('bingoEvent;closeGame');
    window.windowPost.handleMessage(JSON.stringify(data));
}
},
"exitBingoApp":{
"postMessage":function(data){
    window.windowPost.handleMessage('bingoEvent;exitBingoApp');
    window.windowPost.handleMessage(JSON.stringify(data));
}
},
"bralevoBingoDetection":{
"postMessage":function(data){
    window.windowPost.handleMessage('bingoEvent;bralevoBingoDetection');
    window.windowPost.handleMessage(JSON.stringify(data));
}
},
"bundleOutOfDateWarning":{
"postMessage":function(data){
    window.windowPost.handleMessage('bingoEvent;bundleOutOfDateWarning');
    window.windowPost.handleMessage(JSON.stringify(data));
}
},
"bundleCriticallyOutOfDateWarning":{
"postMessage":function(data){
    window.windowPost.handleMessage('bingoEvent;bundleCriticallyOutOfDateWarning');
    window.windowPost.handleMessage(JSON.stringify(data));
}
}
}
};"""
        view.evaluateJavascript(js, null)
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        Logger.d("URL_INFO : $url")
        // When the superclass's shouldOverrideUrl claims the URL, the history update is not passed
        // on.
        if (shouldOverrideUrl(url)) {
            return
        } else {
            super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    private fun parseForBingoLobby(event: String, message: String) {
        when (event) {
            "prepareBundle" -> {
                val jsonObject = JSONObject(message.split(";")[2])
                // Kept so sendPrepareBundleResponse and sendProgressResponse can read its
                // bundleName.
                currentJsonObject = jsonObject
                checkGameState(BingoGamesParser.getBingoNameFromPathNameWithoutSA(jsonObject))
            }
            "openInBrowser" -> {
                // limit = 3 keeps everything after the second ';' together, so
                // 'bingoEvent;openInBrowser;{"url":"a;b"}' still yields the whole object.
                // getString throws a JSONException when there is no url key.
                val obj = JSONObject(message.split(";", limit = 3)[2])
                handleOpenInAction(obj.getString("url"))
            }
            "exitBingoApp" -> {
                exitGame()
            }
        }
    }

    private fun parseForBingoSlots(event: String, message: String) {
        when (event) {
            "prepareBundle" -> {
                val jsonObject = JSONObject(message.split(";")[2])
                currentJsonObject = jsonObject
                checkGameState(BingoGamesParser.getBingoNameFromPathNameWithSA(jsonObject))
            }
            "openInBrowser" -> {
                val obj = JSONObject(message.split(";", limit = 3)[2])
                handleOpenInAction(obj.getString("url"))
            }
            "exitBingoApp", "closeGame" -> {
                exitGame()
            }
        }
    }

    fun handleOpenInAction(url: String?) {
        if (htcmdUrlAdapter != null) {
            // With no adapter nothing happens. A null url is adapted as an empty string, and a
            // null adapter result sends no command.
            htcmdUrlAdapter.adapt(url ?: "")?.let {
                commandManager.handleCommand(it)
            }
        }
    }

    override fun messageReceived(message: String) {
        Logger.d("JsPostMessage", message)
        val bingoEvent = message.split(";")
        // A message with no ';' is dropped. Otherwise index 1 is the event name, e.g.
        // 'bingoEvent;exitBingoApp' gives 'exitBingoApp'.
        if (bingoEvent.size > 1) {
            if (isBingoSlotGame) {
                parseForBingoSlots(bingoEvent[1], message)
            } else {
                parseForBingoLobby(bingoEvent[1], message)
            }
        }
    }

    fun sendPrepareBundleResponse(webView: WebView) {
        // If no prepareBundle has been parsed yet, the bundle name is sent as the string "null". A
        // parsed object without bundleName makes getString throw here.
        val script = """
            bralevoBingo.prepareBundleComplete(${jsStringLiteral(currentJsonObject?.getString("bundleName"))}, '8080');
        """.trimIndent()
        // post queues the evaluation on the WebView's UI thread, so these responses can be sent
        // from another thread.
        webView.post {
            webView.evaluateJavascript(script, null)
        }
    }

    fun sendProgressResponse(webView: WebView, progress: Int) {
        // progress is inlined as text, e.g. 42 becomes new Number('42').
        val script = """
            bralevoBingo.prepareBundleProgress(${jsStringLiteral(currentJsonObject?.getString("bundleName"))}, new Number('$progress'));
        """.trimIndent()
        webView.post {
            webView.evaluateJavascript(script, null)
        }
    }

    /**
     * JSONObject.quote escapes the value into a double-quoted JS string literal. A null value
     * becomes the string "null", not the JS null value.
     */
    private fun jsStringLiteral(value: String?): String = JSONObject.quote(value ?: "null")

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // Any URL containing 'localhost' anywhere, not only as its host, is answered by
        // OptionsAllowResponse and never reaches the superclass. Only slots games log it.
        if (request.url.toString().contains(LOCALHOST)) {
            return if (isBingoSlotGame) {
                Logger.d("${request.method}    ${request.url}")
                OptionsAllowResponse.build(request.url.toString(), true)
            } else {
                OptionsAllowResponse.build(request.url.toString(), false)
            }
        }
        return super.shouldInterceptRequest(view, request)
    }

    companion object {

        const val LOCALHOST = "localhost"
    }
}
