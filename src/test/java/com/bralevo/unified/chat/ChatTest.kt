/*
 * Robolectric tests of the lobby's chat screen, with the CDN config changed so that the chat is a
 * web page opened with a token. Each test starts the lobby, logs in, waits until no login fragment
 * is left, taps the Chat side-menu entry, and then steps frames until the chat fragment's WebView
 * has loaded a URL. Closing is driven by taking the JavaScript interface registered on that
 * WebView and calling onCloseChat directly, as the page's button would. The StandIns instance
 * supplies the CDN, the game server and the waiting helpers, and it is closed after every test.
 */
package com.bralevo.unified.chat

import android.net.Uri
import com.bralevo.middle.chat.ChatWebViewCallback
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.alertMessage
import com.bralevo.testing.StandIns
import com.bralevo.testing.frameUntil
import com.bralevo.testing.logIn
import com.bralevo.testing.nextFrame
import com.bralevo.testing.shownScreen
import com.bralevo.testing.startLobbyAndLogIn
import com.bralevo.testing.tapSideMenu
import com.bralevo.testing.webView
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.login.nativelogin.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ChatTest {

    /** The licensee's chat switched from the shipped External page to the Bralevo web chat, whose token PAS gives. */
    private val standIns = StandIns.withCdnChanges(
        "brand/brand.json" to ("\"type\": \"External\"" to "\"type\": \"Bralevo\""),
        "brand/env.json" to ("\"pass_enabled\": false" to "\"pass_enabled\": true"))

    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets its own StandIns,
     * and closing it here keeps one test's changes out of the next.
     */
    @After
    fun tearDown() = standIns.close()

    @Test
    fun theChatShowsTheChatPageWithThePlayersWebChatTokenAndClosesWhenThePageSaysSo() {
        val lobby = standIns.startLobbyAndLogIn(RuntimeEnvironment.getApplication() as LobbyApplication, "alice", "secret")
        // Login completes asynchronously, so the menu tap waits until the fragment manager holds
        // no LoginFragment.
        assertTrue(standIns.idleUntil { lobby.supportFragmentManager.fragments.none { it is LoginFragment } })
        lobby.tapSideMenu("Chat")
        // This is re-evaluated on every call because the shown screen can change between frames.
        // It gives null until a ChatFragment with a view is shown.
        val chat = { (lobby.shownScreen() as? ChatFragment)?.view?.webView() }
        // frameUntil advances frames until the shown WebView reports a last loaded URL, and it
        // returns whether that happened.
        val loaded = standIns.frameUntil { chat()?.let { shadowOf(it).lastLoadedUrl } != null }
        // If the page never loads, the failure message names the screen that was shown and any
        // alert text on it.
        assertTrue("${lobby.shownScreen()} ${lobby.shownScreen()?.alertMessage()}", loaded)
        val page = Uri.parse(shadowOf(chat()).lastLoadedUrl)
        // The query is cleared so that only the page address is compared: base +
        // /pages/chat.html?token=x becomes base + /pages/chat.html.
        assertEquals(standIns.cdn.baseUrl + "/pages/chat.html", page.buildUpon().clearQuery().build().toString())
        // The token in the URL must map back to the logged-in player on the game server, so the
        // page received that player's token and not just any value.
        assertEquals("alice", standIns.gameServer.playerOfTemporaryToken(page.getQueryParameter("token")))

        // The page's Close button calls the app's chat interface; the chat screen closes.
        (shadowOf(chat()).getJavascriptInterface("ChatWebViewCallbacks") as ChatWebViewCallback).onCloseChat()
        assertTrue(standIns.frameUntil { lobby.shownScreen() !is ChatFragment })
    }

    @Test
    fun theChatKeepsItsPageWhileThePlayerLeavesTheAppAndComesBackAndItsCloseClosesItOnce() {
        val app = RuntimeEnvironment.getApplication() as LobbyApplication
        // The lobby is built step by step instead of with startLobbyAndLogIn so that the test
        // keeps the activity controller, which it needs to drive the lifecycle itself.
        val lobbyScreen = standIns.startNextScreen(standIns.startSplash(app).get(), MainActivity::class.java)
        val lobby = lobbyScreen.get()
        standIns.logIn(lobby, "alice", "secret")
        assertTrue(standIns.idleUntil { lobby.supportFragmentManager.fragments.none { it is LoginFragment } })
        // The screen shown before the chat opens is kept so the test can check that closing the
        // chat returns to the same screen type.
        val before = lobby.shownScreen()
        lobby.tapSideMenu("Chat")
        val chat = { (lobby.shownScreen() as? ChatFragment)?.view?.webView() }
        assertTrue(standIns.frameUntil { chat()?.let { shadowOf(it).lastLoadedUrl } != null })
        // The WebView instance itself is kept, and the later checks compare by identity.
        val page = chat()

        // The player goes to the home screen twice and comes back; the chat shows the page they were in.
        repeat(2) {
            // Pause then stop, and restart then resume, follow the lifecycle order of a trip to
            // the home screen. Two rounds check that the page survives more than one trip.
            lobbyScreen.pause().stop()
            lobbyScreen.restart().resume()
        }
        // idleUntil returns false if the shown WebView never becomes a different instance within
        // its short limit, so the assertion passes only while the same page stays shown. nextFrame
        // advances drawing on each round.
        assertFalse(standIns.idleUntil(3) { nextFrame(); chat() !== page })

        // The page's Close button closes the chat screen, and the screen the chat was opened from is shown.
        (shadowOf(page).getJavascriptInterface("ChatWebViewCallbacks") as ChatWebViewCallback).onCloseChat()
        assertTrue(standIns.frameUntil { lobby.shownScreen() !is ChatFragment })
        // Classes are compared because the fragment instance itself may differ after the chat
        // closes.
        assertEquals(before?.javaClass, lobby.shownScreen()?.javaClass)
    }
}
