package com.bralevo.unified.splashscreen

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bralevo.game.download.GameState
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.unified.LobbyApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class StaleGameSuggestionTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun theSplashSuggestsRemovingTheGameInstalledLongestAgoAndKeepsTheFiveNewest() {
        standIns.startLobby(app)
        // VIP Poker is offered to logged-in players only.
        app.middleLayer.userService.login("bob", "hunter2", emptyMap())
        assertTrue(standIns.idleUntil { app.middleLayer.userService.userState.isLoggedIn })
        val gameLayer = app.middleLayer.gameLayer
        val downloadable = listOf("starfruit", "lucky_sevens", "roulette", "blackjack", "vip_poker", "gold_temple")
        val games = app.middleLayer.gamesRepository.getLobbyGames(true).filter { it.id in downloadable }
        // One after another, so the first is the one installed longest ago; none is played.
        for (game in games) {
            gameLayer.downloadGame(game)
            assertTrue(game.id, standIns.idleUntil { gameLayer.getGameState(game) == GameState.Installed })
        }
        app.middleLayer.gameManagement.autoRemovingStatus = true
        app.middleLayer.gameManagement.autoRemovingPeriod = 0

        standIns.startSplash(app)

        fun suggestion() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        assertTrue(standIns.idleUntil { suggestion() != null })
        val message = suggestion()!!.findViewById<TextView>(android.R.id.message)!!.text.lines()
        assertEquals(listOf(games.first().id), games.filter { it.id in message.drop(1) }.map { it.id })
    }
}
