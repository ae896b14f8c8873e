package com.bralevo.unified.bingo

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.frameUntil
import com.bralevo.testing.gameScreen
import com.bralevo.testing.isSeen
import com.bralevo.testing.nextFrame
import com.bralevo.testing.returnResult
import com.bralevo.testing.shownScreen
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.testing.startLobbyAndLogIn
import com.bralevo.testing.tapSideMenu
import com.bralevo.testing.tapWhereShown
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.webkit.UnifiedWebViewClient
import com.bralevo.unified.login.nativelogin.LoginFragment
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.KeyStore
import java.time.Duration
import java.util.TimeZone
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.concurrent.thread

@RunWith(AppTestRunner::class)
class BingoLobbyTest {

    /** The changes to stubs/cdn's files that a test's stand-ins serve (see [StandIns.withCdnChanges]). */
    private var cdnChanges = emptyArray<Pair<String, Pair<String, String>>>()
    /**
     * Lazy, so that cdnChanges set at the start of a test takes effect: the servers are built from
     * the changed copy of stubs/cdn on first use.
     */
    private val standIns by lazy { StandIns.withCdnChanges(*cdnChanges) }
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    /**
     * Null while the fragment or its view is missing.
     */
    private fun MainActivity.bingoLobby() = supportFragmentManager.fragments.filterIsInstance<BingoLobbyFragment>().firstOrNull()?.view

    /** The lobby (a guest's unless given), on the bingo lobby that the side menu's Bingo item opens, once it shows a room. */
    private fun openBingoLobby(lobby: MainActivity = standIns.startLobby(app)): MainActivity {
        lobby.tapSideMenu("Bingo")
        // Waits until a room title is shown, that is, until the feed's rooms have reached the
        // list.
        assertTrue(standIns.idleUntil { lobby.bingoLobby()?.shownTexts(R.id.game_title_first)?.isNotEmpty() == true })
        return lobby
    }

    /** The player scrolls the room list until Bingo Blast's Play is seen, and touches it. */
    private fun MainActivity.touchPlayOfBingoBlast() {
        val rooms = bingoLobby()!!.findViewById<RecyclerView>(R.id.games_list)
        val play = rooms.getChildAt(0).findViewById<View>(R.id.play_button)
        // The bottom edge in window coordinates.
        fun bottom(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1] + view.height
        // Scrolls by the distance by which the button's bottom lies below the list's, so that it
        // ends flush with the list's bottom: a button bottom at 1900 and a list bottom at 1700
        // scroll 200 px.
        rooms.scrollBy(0, bottom(play) - bottom(rooms))
        // The scroll shows only after a layout, so one frame runs before the check.
        nextFrame()
        assertTrue(play.isSeen())
        play.tapWhereShown()
    }

    @Test
    fun theBingoLobbyListsTheFeedsRoomsSoonestFirstATabListsItsOwnAndARoomsInfoButtonOpensItsDetails() {
        val lobby = openBingoLobby()

        val rooms = lobby.bingoLobby()!!.findViewById<RecyclerView>(R.id.games_list)
        // The adapter holds both rooms in the feed's order, soonest first, while only Bingo
        // Blast's title is among the shown views.
        assertEquals(listOf("Bingo Blast", "Lucky 75"), (rooms.adapter as BingoGamesAdapter).games.map { it.displayName })
        assertEquals(listOf("Bingo Blast"), rooms.shownTexts(R.id.game_title_first))
        assertEquals(listOf("All rooms", "90 ball", "75 ball"), lobby.bingoLobby()!!.shownTexts(R.id.category_button))
        assertTrue(lobby.bingoLobby()!!.shownViews(R.id.category_button).all { it.isSeen() })

        // A tap on the 90 ball tab lists its room alone and selects that tab.
        val tabs = { lobby.bingoLobby()!!.shownViews(R.id.category_button) }
        tabs().first { (it as TextView).text == "90 ball" }.tapWhereShown()
        // The selection shows only after the list lays out again, hence frames rather than plain
        // idling; exactly one tab must be selected.
        assertTrue(standIns.frameUntil { tabs().filter { it.isSelected }.map { (it as TextView).text.toString() } == listOf("90 ball") })
        assertEquals(listOf("Bingo Blast"), (rooms.adapter as BingoGamesAdapter).games.map { it.displayName })

        // Row 0 is Bingo Blast, now the only room listed.
        rooms.getChildAt(0).findViewById<View>(R.id.game_info).performClick()
        fun details() = lobby.supportFragmentManager.fragments.filterIsInstance<BingoDetailsFragment>().firstOrNull()?.view
        // The details text fills in later; startsWith keeps the check off the rest of the
        // description.
        assertTrue(standIns.idleUntil { details()?.findViewById<TextView>(R.id.text)?.text?.toString()?.startsWith("90-ball bingo") == true })
        assertEquals(listOf("Blast ticket"), details()!!.shownTexts(R.id.game_title_second))
    }

    @Test
    fun aRoomsPlayLoadsTheRoomsPageServedByThePlatformAndThePagesExitBringsThePlayerBackToTheBingoLobby() {
        // Kept as a controller, so the test can pause, stop, restart and resume the lobby as
        // Android does around the game screen.
        val lobbyScreen = standIns.startNextScreen(standIns.startSplash(app).get(), MainActivity::class.java)
        val lobby = openBingoLobby(lobbyScreen.get())

        lobby.touchPlayOfBingoBlast()

        // The game screen loads the room's page (brand.json's bingo launch URL, from the game server), which the bingo
        // platform serves, naming the room.
        val game = standIns.gameScreen(lobby)
        // The lobby is paused and stopped, as it would be once the game screen covers it.
        lobbyScreen.pause().stop()
        val url = shadowOf(game.webView).lastLoadedUrl
        // The URL is compared without its query string and given as the failure message.
        assertEquals(url, standIns.bingo.baseUrl + "/rooms/bingo_blast", url.substringBefore('?'))
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body()!!.string()
        assertTrue(page, "<h1>Bingo Blast</h1>" in page)

        // The page's exit closes the game, and the lobby shows the bingo lobby's rooms again.
        val windowPost = shadowOf(game.webView).getJavascriptInterface(UnifiedWebViewClient.WINDOW_POST) as UnifiedWebViewClient.JsPostMessageInterface
        // Sends the page's exit message the way its JavaScript would, through the window-post
        // interface.
        windowPost.handleMessage("bingoEvent;exitBingoApp")
        val screen = game.requireActivity()
        assertTrue(standIns.idleUntil { screen.isFinishing })
        // The lobby is restarted, then given the game screen's result, then resumed, in the order
        // Android uses when the player comes back to an activity.
        lobbyScreen.restart()
        returnResult(screen, lobby, screen.intent)
        lobbyScreen.resume()
        // The bingo lobby is still the top screen after the return.
        assertTrue(lobby.shownScreen() is BingoLobbyFragment)
        assertTrue(standIns.idleUntil { lobby.bingoLobby()!!.shownTexts(R.id.game_title_first).isNotEmpty() })
    }

    @Test
    fun aRoomTileWhoseInfoButtonHasNoImageIsShown() {
        cdnChanges = arrayOf("base/base.json" to ("\"string:image\": \"\${cdn}/lobby_assets/bingo_info.png\"" to ""))

        val lobby = openBingoLobby()

        // The tile's image loads finish without an image for the button.
        standIns.idleUntil(1) { false }
        // One second of idling above lets the image loads finish; the first row must still be
        // shown.
        assertTrue(lobby.bingoLobby()!!.findViewById<RecyclerView>(R.id.games_list).getChildAt(0).isShown)
    }

    @Test
    fun aRoomsTimerShowsTheTimeLeftToItsNextGameOnAPhoneSetToIndiasTime() {
        val lobby = openBingoLobby()
        val zone = TimeZone.getDefault()
        // The default zone is process-wide, so it is set here and restored in finally for the
        // tests that follow.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            // One second on the looper's clock lets the timer tick under the new zone.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val room = lobby.bingoLobby()!!.findViewById<RecyclerView>(R.id.games_list).getChildAt(0)
            val timer = room.findViewById<View>(R.id.timer).findViewById<TextView>(R.id.text).text.toString()
            // The feed's rooms start a game every 10 or 15 minutes, so the soonest is at most 15:00 away.
            val (minutes, seconds) = timer.split(":").map { it.toInt() }
            // Example: 14:59 is 899 s, within 900; the timer text is the failure message.
            assertTrue(timer, minutes * 60 + seconds <= 900)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun withPasLoginAPlayersBingoLobbyListsTheRoomsOnceTheFeedTookTheLoginWithThePlayersToken() {
        cdnChanges = arrayOf("brand/env.json" to ("\"pass_enabled\": false" to "\"pass_enabled\": true"))
        val lobby = standIns.startLobbyAndLogIn(app, "frank", "secret")
        // The login screen must be gone before the bingo lobby is opened.
        assertTrue(standIns.idleUntil { lobby.supportFragmentManager.fragments.none { it is LoginFragment } })

        openBingoLobby(lobby)
        val rooms = lobby.bingoLobby()!!.findViewById<RecyclerView>(R.id.games_list)
        assertEquals(listOf("Bingo Blast", "Lucky 75"), (rooms.adapter as BingoGamesAdapter).games.map { it.displayName })
        // The feed logged frank on with the token the game server issued to him, then served the lobby's sec form.
        assertEquals(listOf("login frank", "sec SetPlatform", "sec UpdateLobby"), standIns.bingo.requests)

        // Another player's token does not log frank on.
        val alices = standIns.gameServer.issueTemporaryToken(standIns.data.findAccount("alice"))
        val login = Request.Builder().url(standIns.bingo.baseUrl + "/pigames/api/login/")
            .post(RequestBody.create(MediaType.parse("application/json"), "{\"token\":\"frank:$alices\"}")).build()
        // The feed answers that pairing with loggedOn false.
        assertEquals("{\"loggedOn\":false}", OkHttpClient().newCall(login).execute().body()!!.string())
    }

    @Test
    fun aRoomPagesPrepareBundleForTheSideGameEndsInPrepareBundleCompleteAndTheLocalHttpsServerServesTheGame() {
        val lobby = openBingoLobby()
        lobby.touchPlayOfBingoBlast()
        val room = standIns.gameScreen(lobby).webView

        // The room's page asks for the side game Gem Pop (brand.json, technology bingo_slots) by the path it then loads
        // from the local server, posting on the web view's JavaScript thread.
        val windowPost = shadowOf(room).getJavascriptInterface(UnifiedWebViewClient.WINDOW_POST) as UnifiedWebViewClient.JsPostMessageInterface
        // Posted from another thread and joined, as the web view's JavaScript thread would post
        // it.
        thread { windowPost.handleMessage("bingoEvent;prepareBundle;{\"pathName\":\"/game/gem_pop/index.html\",\"bundleName\":\"GemPop\"}") }.join()
        // The app answers by running the completion call with the bundle name and port 8080.
        assertTrue(standIns.idleUntil { shadowOf(room).lastEvaluatedJavascript == "bralevoBingo.prepareBundleComplete(\"GemPop\", '8080');" })

        // The local HTTPS server serves the downloaded game to a client that trusts the app's trust store.
        val trustStore = KeyStore.getInstance("BKS").apply {
            File("src/main/res/raw/server_truststore.bks").inputStream().use { load(it, "<TRUSTSTORE_BKS_PASSWORD>".toCharArray()) }
        }
        // The client takes only certificates that chain to the app's bundled BKS store, so the
        // request succeeds only when the local server presents such a certificate.
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trustStore) }
        val ssl = SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }
        val client = OkHttpClient.Builder().sslSocketFactory(ssl.socketFactory, trust.trustManagers[0] as X509TrustManager).build()
        // Port 8080 is the one the completion call reported.
        val page = client.newCall(Request.Builder().url("https://localhost:8080/game/gem_pop/index.html").build()).execute()
        assertEquals("<html><body>Gem Pop</body></html>", page.body()!!.string())
    }
}
