/*
 * Feeds a game page's messages to the app through the JavaScript interfaces registered on its
 * WebView and checks the replies and effects. The first test sends the ucip message types in
 * order: initialization request, game ready, an open page command for gamehistory, then close.
 * Each answer is read from the last JavaScript the WebView evaluated, from the game fragment's
 * state or from the next page's URL. The second test uses the messageHandlers interface of another
 * game to store a value with one message and read all stored values back with another.
 */
package com.bralevo.unified.html.game

import android.net.Uri
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.nextPageUrl
import com.bralevo.testing.openGame
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.webkit.UnifiedWebViewClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class GameBridgeTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun theUcipGamesMessagesPostedToTheWindowAreAnsweredAndActedOn() {
        val game = standIns.openGame(app, standIns.startLobby(app), LaunchGameParams("moon_reels"))
        val webView = shadowOf(game.webView)
        // What the page's window.postMessage listener hands to the app.
        val page = webView.getJavascriptInterface(UnifiedWebViewClient.WINDOW_POST) as UnifiedWebViewClient.JsPostMessageInterface

        page.handleMessage("""{"_type":"ucip.basic.g2wInitializationRequest","version":"1.0","features":[]}""")
        // The reply reaches the page as evaluated JavaScript, so lastEvaluatedJavascript must name
        // the response type.
        assertTrue(standIns.idleUntil(10) { webView.lastEvaluatedJavascript?.contains("ucip.basic.w2gInitializationResponse") == true })

        page.handleMessage("""{"_type":"ucip.loadingstatus.g2wGameReadyNotification"}""")
        assertTrue(standIns.idleUntil(10) { game.isGameReady })

        // The game opens its history page, which is told the game.
        page.handleMessage("""{"_type":"ucip.openpage.g2wOpenPageCommand","pageID":"gamehistory","url":""}""")
        // The history page's URL must carry the game's id in its game query parameter.
        assertEquals("moon_reels", Uri.parse(standIns.nextPageUrl(game.requireActivity())).getQueryParameter("game"))

        page.handleMessage("""{"_type":"ucip.basic.g2wCloseGameFrameCommand"}""")
        // The close command must finish the activity that holds the game.
        assertTrue(standIns.idleUntil(10) { game.requireActivity().isFinishing })
    }

    @Test
    fun aPlatformGamesStoredValuesGivenToTheJsInterfaceAreKeptAndSentBackWhenAsked() {
        val game = standIns.openGame(app, standIns.startLobby(app), LaunchGameParams("lucky_wheel"))
        val webView = shadowOf(game.webView)
        // What the page's window.webkit.messageHandlers postMessage calls reach (the config enables the interface).
        val page = webView.getJavascriptInterface("jsInterface") as UnifiedWebViewClient.JavaScriptInterface

        // The message with ID 0203 carries a key and a value; afterwards volume must be among
        // gamePreferences' local storage values.
        page.messageHandlers("""{"ID":"0203","key":"volume","value":"7"}""")
        assertTrue(standIns.idleUntil(10) { game.lobby.gamePreferences.getLocalStorageValues().contains("volume") })

        page.messageHandlers("""{"ID":"0201","frameName":"game"}""")
        // After the 0201 message the evaluated JavaScript must contain 0202, and the next check
        // requires it to carry the stored pair.
        assertTrue(standIns.idleUntil(10) { webView.lastEvaluatedJavascript?.contains("0202") == true })
        // The assertion message is the script itself, so a failure shows what was sent; the pair
        // appears as JSON with escaped quotes inside the script.
        assertTrue(webView.lastEvaluatedJavascript, webView.lastEvaluatedJavascript.contains("""{\"volume\":\"7\"}"""))
    }
}
