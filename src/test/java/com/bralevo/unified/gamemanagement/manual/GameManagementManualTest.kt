/*
 * Checks the manual game management screen against one real download. Starfruit is downloaded
 * until installed, the screen is reached through Settings, and its game list and storage values
 * are compared with the size gameLayer reports. The test then enters select mode, ticks the game's
 * checkbox and confirms the delete in an alert. It expects the game state, the game's folder under
 * the private GPAS directory and the list to be cleared, ending on the empty page whose button
 * returns to the main screen. Lookups such as screen, value and checkbox are lambdas, so each
 * check fetches the fragment and its views afresh rather than holding an earlier view.
 */
package com.bralevo.unified.gamemanagement.manual

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bralevo.game.download.GameState
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.alerts
import com.bralevo.testing.frameUntil
import com.bralevo.testing.gameTile
import com.bralevo.testing.isSeen
import com.bralevo.testing.shownRow
import com.bralevo.testing.shownScreen
import com.bralevo.testing.shownText
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.testing.tapSideMenu
import com.bralevo.testing.tapWhereShown
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.html.webserver.WebServer
import com.bralevo.unified.main.MainScreenFragment
import com.bralevo.unified.settings.SettingsFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(AppTestRunner::class)
class GameManagementManualTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun gameManagementListsTheDownloadedGameWithItsSizeAndDeletesIt() {
        val lobby = standIns.startLobby(app)
        val gameLayer = app.middleLayer.gameLayer
        // getLobbyGames(false) is searched for the starfruit id; first throws when no game has it,
        // so a missing game stops the test here.
        val starfruit = app.middleLayer.gamesRepository.getLobbyGames(false).first { it.id == "starfruit" }
        gameLayer.downloadGame(starfruit)
        assertTrue(standIns.idleUntil { gameLayer.getGameState(starfruit) == GameState.Installed })
        // The folder path is built before the delete, so its absence can be checked afterwards; it
        // is the game id's folder under games in the GPAS directory.
        val folder = File(app.getDir(WebServer.GPAS, Context.MODE_PRIVATE), "games/starfruit")

        lobby.tapSideMenu("Settings")
        assertTrue(standIns.frameUntil { (lobby.shownScreen() as? SettingsFragment)?.view?.shownText("Game management") != null })
        lobby.shownScreen()!!.requireView().shownRow("Game management").performClick()
        val screen = { lobby.shownScreen() as? GameManagementManualFragment }
        // The list must hold exactly one title, Starfruit, so any other downloaded game would fail
        // this wait.
        assertTrue(standIns.frameUntil { screen()?.view?.shownTexts(R.id.view_game_title) == listOf("Starfruit") })
        // The storage bar's games share is the downloaded game's size.
        val size = runBlocking { gameLayer.getDownloadedGameSize(starfruit) }
        assertTrue(size > 0)
        val value = { id: Int -> screen()!!.requireView().findViewById<TextView>(id).text.toString() }
        // The expected text is formatted with AndroidUtils.readableFileSize, so the comparison is
        // on the value as displayed, not on a byte count.
        assertTrue(standIns.frameUntil { value(R.id.textView2Value) == AndroidUtils.readableFileSize(size) })

        screen()!!.requireView().shownText("Select")!!.performClick()
        val checkbox = { screen()!!.requireView().gameTile("Starfruit").shownViews(R.id.game_select_checkbox) }
        // Checkboxes show only after Select is tapped, so the test waits for one on the Starfruit
        // tile before clicking it.
        assertTrue(standIns.frameUntil { checkbox().isNotEmpty() })
        // In select mode exactly one select_all view must be present and seen.
        assertTrue(screen()!!.requireView().shownViews(R.id.select_all).single().isSeen())
        checkbox().single().performClick()
        // After the tick, textView3Value must show the same formatted size as the one selected
        // game.
        assertTrue(standIns.frameUntil { value(R.id.textView3Value) == AndroidUtils.readableFileSize(size) })
        screen()!!.requireView().shownText("Delete")!!.performClick()
        assertTrue(standIns.frameUntil { lobby.alerts().isNotEmpty() })
        // The last alert is the one the Delete tap just opened; its positive button confirms the
        // delete.
        lobby.alerts().last().requireView().findViewById<View>(R.id.positive_button).performClick()

        // The game state must fall back to GameState.Non, and the check after it requires its
        // folder to be gone from disk.
        assertTrue(standIns.frameUntil { gameLayer.getGameState(starfruit) == GameState.Non })
        assertFalse(folder.exists())
        assertTrue(standIns.frameUntil { screen()!!.requireView().shownTexts(R.id.explanation_text) == listOf("You have no downloaded games.") })
        assertEquals(emptyList<String>(), screen()!!.requireView().shownTexts(R.id.view_game_title))
        // With no games left the games share reads the plain string 0 rather than a formatted
        // size.
        assertEquals("0", value(R.id.textView2Value))
        // The empty page's button takes the player back to the lobby.
        screen()!!.requireView().shownViews(R.id.go_to_main_button).single().tapWhereShown()
        assertTrue(standIns.frameUntil { lobby.shownScreen() is MainScreenFragment })
    }
}
