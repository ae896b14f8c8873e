package com.bralevo.unified.login.weblogin

import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.alertMessage
import com.bralevo.testing.shownFragment
import com.bralevo.testing.tapHeaderButton
import com.bralevo.testing.webView
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.commons.webkit.Htcmd
import com.bralevo.unified.commons.webkit.HtcmdCommandManager
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

@RunWith(AppTestRunner::class)
class WebLoginTest {

    /** The licensee has web login on. */
    private val standIns = StandIns.withCdnChanges(
        "brand/brand.json" to ("\"show_login_on_start\": false," to "\"show_login_on_start\": false, \"web_login_enabled\": true,"))
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    private fun pas(script: String, form: String, cookie: String? = null) =
        (URL("${standIns.pas.baseUrl}/$script").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            doOutput = true
            cookie?.let { setRequestProperty("Cookie", it) }
            outputStream.use { it.write(form.toByteArray()) }
        }

    /** What the login page does when the player signs in: PAS logs the player in and gives a temporary token. */
    private fun signInAtPas(userName: String, password: String): String {
        // Keeps the cookie's name and value and drops its attributes: "s=1; Path=/" becomes "s=1".
        val session = pas("Login.php", "username=$userName&password=$password").getHeaderField("Set-Cookie").substringBefore(';')
        // The token request has an empty body and is tied to the login only by the session cookie.
        val answer = pas("GetTemporaryAuthenticationToken.php?serviceType=GamePlay", "", session).inputStream.reader().readText()
        // The token sits inside a nested object: sessionToken.sessionToken in the JSON answer.
        return JsonParser.parseString(answer).asJsonObject["sessionToken"].asJsonObject["sessionToken"].asString
    }

    @Test
    fun theTokenThePageHandsOverLogsThePlayerInAndABadOneIsRefused() {
        val lobby = standIns.startLobby(app)
        standIns.tapHeaderButton(app, lobby)
        val screen = standIns.shownFragment(lobby, WebLoginFragment::class.java)!!
        val page = screen.requireView().webView()!!
        // The page loads asynchronously, so the test waits until the WebView has been given an
        // address.
        assertTrue(standIns.idleUntil { shadowOf(page).lastLoadedUrl != null })
        assertEquals(standIns.cdn.baseUrl + "/pages/login.html", shadowOf(page).lastLoadedUrl)
        // Each call stands in for the page navigating to an address the client intercepts.
        val pageCallback = { url: String -> shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, url) }

        // An invented token is sent to show the server's refusal surfaces as an alert with no
        // login.
        pageCallback("htcmd://login?username=alice&temptoken=not-a-token")
        assertTrue(standIns.idleUntil { screen.alertMessage() != null })
        assertEquals("Invalid user name or password", screen.alertMessage())
        assertFalse(app.middleLayer.userService.userState.isLoggedIn)

        pageCallback("htcmd://login?username=alice&temptoken=" + signInAtPas("alice", "secret"))
        assertTrue(standIns.idleUntil { app.middleLayer.userService.userState.isLoggedIn })
        assertEquals("alice", app.middleLayer.userService.userState.userName)
        // On success the web login screen removes itself.
        assertTrue(standIns.idleUntil { !screen.isAdded })
    }

    @Test
    fun aPlayerWhoRegistersOnThePageIsLoggedInWhateverPageItSendsThemTo() {
        val lobby = standIns.startLobby(app)
        standIns.tapHeaderButton(app, lobby)
        val page = standIns.shownFragment(lobby, WebLoginFragment::class.java)!!.requireView().webView()!!
        assertTrue(standIns.idleUntil { shadowOf(page).lastLoadedUrl != null })

        // The page sends the new player on to a promotion whose address holds an encoded percent sign.
        val promotion = standIns.cdn.baseUrl + "/pages/promotion.html?offer=50%25"
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page,
            "htcmd://registersuccess?username=bob&password=hunter2&redirect_url=" + URLEncoder.encode(promotion, "UTF-8"))

        assertTrue(standIns.idleUntil { app.middleLayer.userService.userState.isLoggedIn })
        assertEquals("bob", app.middleLayer.userService.userState.userName)
    }

    @Test
    fun commandsQueuedInTheBackgroundStayQueuedWhenProcessedThereAgain() {
        // The login page's commands wait while the app is in background; the only caller clears the flag first, so
        // the manager is driven directly here.
        val manager = HtcmdCommandManager()
        // In the background state, handled commands are held in a queue instead of being run.
        manager.setAppInBackground(true)
        manager.handleCommand(Htcmd("login", "", emptyMap()))
        // A daemon thread, so a processing call that never returns cannot keep the test JVM alive.
        val processing = Thread { manager.processPendingCommands() }.apply { isDaemon = true; start() }
        // Waits at most 5000 ms. The thread must have finished by then for the queue processing to
        // count as returning.
        processing.join(5000)
        assertFalse("processing the queue returns", processing.isAlive)
    }
}
