/*
 * Checks the menu shown over an HTML game for a guest. The test expects the menu button to draw a
 * bitmap image and be reachable, then the menu to list its five items in order and each to lead
 * where expected. Deposit, History and Help each open a page whose URL nextPageUrl reads from the
 * game's activity, History's with the game id as a query parameter, and Lobby finishes that
 * activity. The menu is opened again through openGameMenu before each tap, and returnResult
 * finally passes the game's result to the lobby.
 */
package com.bralevo.unified.html_game_menu

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.isSeen
import com.bralevo.testing.menuButton
import com.bralevo.testing.nextPageUrl
import com.bralevo.testing.openGame
import com.bralevo.testing.openGameMenu
import com.bralevo.testing.returnResult
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.testing.tap
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.game.LaunchGameParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class HtmlGameMenuTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun theMenuOverAGameListsItsItemsWhichOpenDepositHistoryAndHelpAndGoBackToTheLobby() {
        val lobby = standIns.startLobby(app)
        val game = standIns.openGame(app, lobby, LaunchGameParams("moon_reels"))
        val screen = game.requireActivity()

        // The menu button shows its image; a finger opens the menu where it is drawn (nothing lies over it). A guest's
        // demo game: the logged-out items of the ngm_html native menu in brand.json.
        assertTrue(standIns.idleUntil { game.menuButton().let { it.isSeen() && it.background?.current is BitmapDrawable } })
        val menu = standIns.openGameMenu(game)
        // The order is checked as well as the names.
        assertEquals(listOf("Lobby", "Deposit", "History", "Help", "More games"), menu.shownTexts(R.id.menu_button_text))
        // Every item's text must be seen, not only present.
        assertTrue(menu.shownViews(R.id.menu_button_text).all { it.isSeen() })

        menu.tap(R.id.menu_button_text, "Deposit")
        // Deposit must open the deposit page under standIns.cdn.baseUrl.
        assertEquals(standIns.cdn.baseUrl + "/pages/deposit.html", standIns.nextPageUrl(screen))
        standIns.openGameMenu(game).tap(R.id.menu_button_text, "History")
        val history = Uri.parse(standIns.nextPageUrl(screen))
        // Comparing pairs checks the path and the game parameter in one assertion, so a failure
        // shows both.
        assertEquals("/pages/history.html" to "moon_reels", history.path to history.getQueryParameter("game"))
        standIns.openGameMenu(game).tap(R.id.menu_button_text, "Help")
        assertEquals(standIns.cdn.baseUrl + "/pages/help.html", standIns.nextPageUrl(screen))

        standIns.openGameMenu(game).tap(R.id.menu_button_text, "Lobby")
        // Lobby must finish the game's activity rather than open a page.
        assertTrue(standIns.idleUntil(10) { screen.isFinishing })
        // Android hands the closed game's result to the lobby that started it.
        returnResult(screen, lobby, screen.intent)
    }
}
