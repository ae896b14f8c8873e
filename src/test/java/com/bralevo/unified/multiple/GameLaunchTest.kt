package com.bralevo.unified.multiple

import android.net.Uri
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.openGame
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.gamedetails.GameDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class GameLaunchTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun aTileLaunchLoadsTheTechnologysLaunchUrlFromTheServerWithItsPlaceholdersFilled() {
        val lobby = standIns.startLobby(app)

        val game = standIns.openGame(app, lobby, LaunchGameParams("moon_reels"))

        // ngm_html's launch_url names data.json's html5_game_launch:
        // ${cdn}/games/{gameCode}/index.html?token={temptoken}&lang={lang}&real=0
        val url = Uri.parse(shadowOf(game.webView).lastLoadedUrl)
        assertEquals(url.toString(), standIns.cdn.baseUrl + "/games/moon_reels/index.html", url.buildUpon().clearQuery().build().toString())
        assertEquals("en", url.getQueryParameter("lang"))
        assertEquals("0", url.getQueryParameter("real"))
        assertEquals("css", url.getQueryParameter("viewport"))
        assertFalse(url.toString(), url.toString().contains("{") || url.toString().contains("%7B"))
    }

    @Test
    fun aGameWhosePackageIsNotDownloadedOpensItsDetailsInsteadOfAGameScreen() {
        val lobby = standIns.startLobby(app)

        app.middleLayer.runGame(lobby, LaunchGameParams("gold_temple"))

        val started = shadowOf(lobby)
        assertTrue(standIns.idleUntil { started.peekNextStartedActivity() != null })
        assertEquals(GameDetailsActivity::class.java.name, started.nextStartedActivity.component!!.className)
        assertNull(started.nextStartedActivity)
    }

    @Test
    fun aLoggedInPlayersRealPlayPassesTheBrokenGamesCheckAndLoadsTheGameInRealMode() {
        val lobby = standIns.startLobby(app)
        app.middleLayer.userService.login("alice", "secret", emptyMap())
        assertTrue(standIns.idleUntil { app.middleLayer.userService.userState.isLoggedIn })

        val game = standIns.openGame(app, lobby, LaunchGameParams("moon_reels").realMode(true))

        val url = Uri.parse(shadowOf(game.webView).lastLoadedUrl)
        assertEquals(url.toString(), "/games/moon_reels/index.html", url.path)
        assertEquals("1", url.getQueryParameter("real"))
    }
}
