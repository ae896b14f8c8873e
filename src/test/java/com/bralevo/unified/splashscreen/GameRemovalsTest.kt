/*
 * Robolectric tests of the game removal that the splash screen performs. One test leaves game
 * folders in the NGM games directory before the lobby starts. It checks that the folder the config
 * no longer lists is deleted while a listed one stays. The other test installs six games one after
 * another, switches automatic removal on with a zero-week period and restarts through the splash.
 * It checks that the dialog suggests only the oldest game, that five are kept, and that the agreed
 * game's state and folder are removed.
 */
package com.bralevo.unified.splashscreen

import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import com.bralevo.game.download.GameState
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.colourBehind
import com.bralevo.testing.isSeen
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.html.webserver.WebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(AppTestRunner::class)
class GameRemovalsTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun theSplashRemovesADownloadedGameTheConfigNoLongerLists() {
        // Left by an earlier start: an NGM game the config then listed, and Gold Temple, which it still lists.
        val games = File(app.getDir(WebServer.NGM, Context.MODE_PRIVATE), "games")
        val retired = File(games, "retired_slot").apply { mkdirs() }
        File(retired, "index.html").writeText("<html></html>")
        val kept = File(games, "gold_temple").apply { mkdirs() }

        standIns.startLobby(app)

        assertTrue(standIns.idleUntil { !retired.exists() })
        // Checked only after the retired folder is gone, so removal has run by then.
        assertTrue(kept.exists())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSplashSuggestsRemovingStaleGamesAndRemovesThoseThePlayerAgreesTo() {
        standIns.startLobby(app)
        // VIP Poker is offered to logged-in players only.
        app.middleLayer.userService.login("bob", "hunter2", emptyMap())
        assertTrue(standIns.idleUntil { app.middleLayer.userService.userState.isLoggedIn })
        val gameLayer = app.middleLayer.gameLayer
        val downloadable = listOf("starfruit", "lucky_sevens", "roulette", "blackjack", "vip_poker", "gold_temple")
        // The filter keeps the repository's order, which is also the download order below.
        val games = app.middleLayer.gamesRepository.getLobbyGames(true).filter { it.id in downloadable }
        // One after another, so the first is the one installed longest ago; none is played.
        for (game in games) {
            gameLayer.downloadGame(game)
            // The game id names any download that does not finish.
            assertTrue(game.id, standIns.idleUntil { gameLayer.getGameState(game) == GameState.Installed })
        }
        // The player has turned automatic removal on, for games not played for 0 weeks or more.
        app.middleLayer.gameManagement.autoRemovingStatus = true
        app.middleLayer.gameManagement.autoRemovingPeriod = 0

        val splash = standIns.startSplash(app).get()

        // The latest dialog, if it is an AlertDialog that is still showing.
        fun suggestion() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        assertTrue(standIns.idleUntil { suggestion() != null })
        // The first line is the question, and each later line names a game by its id.
        val message = suggestion()!!.findViewById<TextView>(android.R.id.message)!!.text.lines()
        assertEquals("These games have not been played for a while. Remove them to free up space?", message.first())
        // Five downloaded games are always kept: the five newest.
        val suggested = games.filter { it.id in message.drop(1) }
        // With six games installed and five kept, 6 - 5 leaves one suggestion: the first one
        // downloaded.
        assertEquals(listOf(games.first()), suggested)
        // The player reads the dialog's buttons on it.
        val remove = suggestion()!!.getButton(DialogInterface.BUTTON_POSITIVE)
        // The remove button must be visible, and its text must contrast at least 4.5 to 1 with
        // what is behind it.
        assertTrue(remove.isSeen() && ColorUtils.calculateContrast(remove.currentTextColor, remove.colourBehind()) >= 4.5)
        remove.performClick()
        // Agreeing lets the splash move on to the lobby.
        standIns.nextScreen(splash, MainActivity::class.java)
        assertTrue(standIns.idleUntil { gameLayer.getGameState(suggested.single()) == GameState.Non })
        assertEquals(5, games.count { gameLayer.getGameState(it) == GameState.Installed })
        // The game's folder lives under the directory for its technology, NGM or GPAS.
        val folder = if (suggested.single().gameTechnology == "ngm") WebServer.NGM else WebServer.GPAS
        assertFalse(File(app.getDir(folder, Context.MODE_PRIVATE), "games/${suggested.single().id}").exists())
    }
}
