/*
 * Drives the in-game lobby under Robolectric, from a running game to the game that replaces it.
 * The game's menu opens the lobby for a result, and a tile there opens the game's details for a
 * result. The demo play button's answer is then handed back through both screens to the game
 * screen. Results must go back in reverse order, details first, because each returnResult delivers
 * to the screen that started the one being closed.
 */
package com.bralevo.unified.ingamelobby

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.gameScreen
import com.bralevo.testing.isSeen
import com.bralevo.testing.nextScreenForResult
import com.bralevo.testing.openGame
import com.bralevo.testing.openGameMenu
import com.bralevo.testing.returnResult
import com.bralevo.testing.shownTexts
import com.bralevo.testing.tap
import com.bralevo.testing.tapTile
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.gamedetails.GameDetailsActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class InGameLobbyTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun theInGameLobbyOffersTheOtherGamesAndTheOnePlayedFromItReplacesTheRunningGame() {
        val game = standIns.openGame(app, standIns.startLobby(app), LaunchGameParams("moon_reels"))
        val screen = game.requireActivity()

        standIns.openGameMenu(game).tap(R.id.menu_button_text, "More games")
        // 257 is the request code the game screen is expected to start the lobby with. The request
        // half of the pair is kept for the final returnResult.
        val (inGameLobby, lobbyRequest) = standIns.nextScreenForResult(screen, InGameLobbyActivity::class.java, 257)
        // The slots category of In_Game_Lobby_Config, less the game that is running.
        val games = inGameLobby.findViewById<View>(R.id.recyclerView)
        assertTrue(standIns.idleUntil { "Lucky Wheel" in games.shownTexts(R.id.view_game_title) })
        assertFalse("Moon Reels" in games.shownTexts(R.id.view_game_title))
        // The title, Close and the category's tab are drawn where the player sees them.
        val tab = inGameLobby.findViewById<TabLayout>(R.id.tablayout).getTabAt(0)!!.view.children.filterIsInstance<TextView>().single()
        assertEquals("Slots", tab.text.toString())
        assertTrue(listOf(inGameLobby.findViewById(R.id.title), inGameLobby.findViewById<View>(R.id.close_button), tab).all { it.isSeen() })

        // A tile opens its game's details where a finger taps its name.
        games.tapTile("Lucky Wheel", R.id.view_game_title)
        // The details screen must be started with request code 1000, and its request is kept to
        // return the play result.
        val (details, detailsRequest) = standIns.nextScreenForResult(inGameLobby, GameDetailsActivity::class.java, 1000)
        assertTrue(standIns.idleUntil { details.findViewById<View>(R.id.play_demo_btn)?.isShown == true })
        details.findViewById<View>(R.id.play_demo_btn).performClick()
        returnResult(details, inGameLobby, detailsRequest)
        returnResult(inGameLobby, screen, lobbyRequest)

        // After both results go back, the same game screen reports the tapped game's id and is
        // finishing, which is how the replacement shows.
        assertEquals("lucky_wheel", standIns.gameScreen(screen).gameId)
        assertTrue(screen.isFinishing)
    }
}
