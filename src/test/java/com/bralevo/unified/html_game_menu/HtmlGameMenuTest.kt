package com.bralevo.unified.html_game_menu

import android.content.Intent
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
import com.bralevo.unified.commons.webkit.UnifiedWebViewClient
import com.bralevo.unified.externalpage.ExternalPageActivity
import com.bralevo.unified.newgamemenu.GameMenuDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HtmlGameMenuTest {

    /** The game's own menu (game_menu, which a game asks for) also offers Help, a page to open (OpenUrl). */
    private val standIns = StandIns.withCdnChanges("base/base.json" to ("\"array:child_list\": [\"next_game\", \"history\"] }," to
        "\"array:child_list\": [\"next_game\", \"history\", \"help\"] }, \"help\": { \"id\": \"help\", \"string:text\": \"LOBBY_GAME_MENU_HELP\"," +
            " \"button_action:button_\": { \"string:action\": \"OpenUrl\", \"action_data:action_data_\": { \"url\": \"help\" } } },"))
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
        assertEquals(listOf("Lobby", "Deposit", "History", "Help", "More games"), menu.shownTexts(R.id.menu_button_text))
        assertTrue(menu.shownViews(R.id.menu_button_text).all { it.isSeen() })

        menu.tap(R.id.menu_button_text, "Deposit")
        assertEquals(standIns.cdn.baseUrl + "/pages/deposit.html", standIns.nextPageUrl(screen))
        standIns.openGameMenu(game).tap(R.id.menu_button_text, "History")
        val history = Uri.parse(standIns.nextPageUrl(screen))
        assertEquals("/pages/history.html" to "moon_reels", history.path to history.getQueryParameter("game"))
        standIns.openGameMenu(game).tap(R.id.menu_button_text, "Help")
        assertEquals(standIns.cdn.baseUrl + "/pages/help.html", standIns.nextPageUrl(screen))

        standIns.openGameMenu(game).tap(R.id.menu_button_text, "Lobby")
        assertTrue(standIns.idleUntil(10) { screen.isFinishing })
        // Android hands the closed game's result to the lobby that started it.
        returnResult(screen, lobby, screen.intent)
    }

    @Test
    fun theMenuTheGameAsksForOpensItsHelpPageOnlyWhenHelpIsTapped() {
        val game = standIns.openGame(app, standIns.startLobby(app), LaunchGameParams("moon_reels"))
        val screen = game.requireActivity()

        // The game asks for its menu (a UCIP custom action).
        val gamePage = shadowOf(game.webView).getJavascriptInterface(UnifiedWebViewClient.WINDOW_POST) as UnifiedWebViewClient.JsPostMessageInterface
        gamePage.handleMessage("""{"_type":"ucip.actions.g2wCustomActionCommand","action":"menu"}""")
        fun menu() = screen.supportFragmentManager.fragments.filterIsInstance<GameMenuDialog>().lastOrNull()?.view
        assertTrue(standIns.idleUntil { menu()?.shownTexts(R.id.menu_item_text)?.contains("Help") == true })
        var helpPage: Intent? = null
        assertFalse("a page is opened untapped", standIns.idleUntil(3) {
            helpPage = helpPage ?: generateSequence { shadowOf(screen).nextStartedActivity }
                .firstOrNull { it.component?.className == ExternalPageActivity::class.java.name }
            helpPage != null
        })

        menu()!!.tap(R.id.menu_item_text, "Help")
        assertEquals(standIns.cdn.baseUrl + "/pages/help.html", standIns.nextPageUrl(screen))
    }
}
