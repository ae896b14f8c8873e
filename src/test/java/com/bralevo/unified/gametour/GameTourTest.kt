/*
 * Runs a game tour from its start on the main screen to its finish page and back. The test goes
 * from the splash screen to MainActivity, scrolls the games list to reach the tour section, opens
 * the tour screen and starts the tour. moon_reels and then dragon_dice open in turn, each left
 * through its game menu's Next game, and the finish activity's OK leads back to the main screen.
 * nextGameFromMenu feeds the game's page a custom action message as its JavaScript would post it,
 * and textsSeen checks that buttons are laid out with a text colour that is not fully transparent.
 */
package com.bralevo.unified.gametour

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.backToLobby
import com.bralevo.testing.gameScreen
import com.bralevo.testing.nextScreenForResult
import com.bralevo.testing.shownScreen
import com.bralevo.testing.shownViews
import com.bralevo.testing.tap
import com.bralevo.testing.tapWhereShown
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.webkit.UnifiedWebViewClient
import com.bralevo.unified.html.game.HtmlGameFragment
import com.bralevo.unified.main.MainScreenFragment
import com.bralevo.unified.newgamemenu.GameMenuDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class GameTourTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    /** The game asks for its menu (a UCIP custom action); the player taps the menu's "Next game". */
    private fun nextGameFromMenu(game: HtmlGameFragment) {
        // The object registered on the game's WebView under WINDOW_POST is taken, so handleMessage
        // gets the same JSON string the page would post.
        val page = shadowOf(game.webView).getJavascriptInterface(UnifiedWebViewClient.WINDOW_POST) as UnifiedWebViewClient.JsPostMessageInterface
        page.handleMessage("""{"_type":"ucip.actions.g2wCustomActionCommand","action":"menu"}""")
        // A local function, so each call finds the newest GameMenuDialog; lastOrNull gives null
        // until the dialog and its view exist.
        fun menu() = game.requireActivity().supportFragmentManager.fragments.filterIsInstance<GameMenuDialog>().lastOrNull()?.view
        assertTrue("the game menu shows its items", standIns.idleUntil { menu()?.shownViews(R.id.menu_item_text)?.isNotEmpty() == true })
        menu()!!.tap(R.id.menu_item_text, "Next game")
    }

    /** The buttons with [ids] under [screen] are shown with a text colour that is seen. */
    private fun textsSeen(screen: View, vararg ids: Int) = ids.all { id ->
        screen.shownViews(id).let { it.isNotEmpty() && it.all { button -> button.width > 0 && Color.alpha((button as TextView).currentTextColor) > 0 } }
    }

    @Test
    fun theTourStartedFromTheLobbyRunsItsGamesInTurnAndItsFinishPageLeadsBackToTheMainScreen() {
        val lobbyScreen = standIns.startNextScreen(standIns.startSplash(app).get(), MainActivity::class.java)
        val lobby = lobbyScreen.get()
        // The main screen's game tour section (Game_Tour_Config's slots_tour), then the tour's own screen.
        val list = lobby.findViewById<RecyclerView>(R.id.games_list)
        // Each pass scrolls to the last adapter position, since RecyclerView binds only rows in
        // view, and ends once a start_game_tour view is shown; with no adapter yet nothing is
        // scrolled.
        assertTrue(standIns.idleUntil { list.adapter?.let { list.scrollToPosition(it.itemCount - 1) }; list.shownViews(R.id.start_game_tour).isNotEmpty() })
        assertTrue("the home section's Game tour and Info are seen", textsSeen(list, R.id.start_game_tour, R.id.game_tour_info))
        list.shownViews(R.id.start_game_tour).single().performClick()
        // singleOrNull gives null while there is no tour fragment or more than one.
        fun tourScreen() = lobby.supportFragmentManager.fragments.filterIsInstance<GameTourFragment>().singleOrNull()?.view
        assertTrue(standIns.idleUntil { tourScreen()?.shownViews(R.id.start_game_tour)?.isNotEmpty() == true })
        assertTrue("the tour screen's Start the tour is seen", textsSeen(tourScreen()!!, R.id.start_game_tour))
        tourScreen()!!.findViewById<View>(R.id.start_game_tour).performClick()

        val first = standIns.gameScreen(lobby)
        // The tour's games must open in a fixed order: moon_reels first, then dragon_dice.
        assertEquals("moon_reels", first.gameId)
        nextGameFromMenu(first)
        val second = standIns.gameScreen(first.requireActivity())
        assertEquals("dragon_dice", second.gameId)
        nextGameFromMenu(second)

        // The finish page is looked up from the second game's activity, which is the one the last
        // Next game leaves.
        val finish = standIns.nextScreenForResult(second.requireActivity(), GameTourFinishActivity::class.java, 3).first
        assertTrue("the finish page's OK is seen", textsSeen(finish.window.decorView, R.id.ok_btn))
        assertTrue("the finish page shows its background", standIns.idleUntil { finish.findViewById<ImageView>(R.id.background).drawable != null })

        // OK closes the tour's screens; the lobby shows its main screen, not the tour's screen.
        finish.findViewById<View>(R.id.ok_btn).tapWhereShown()
        // backToLobby is given the finish page and both game activities, the screens the tour
        // opened above the lobby.
        standIns.backToLobby(lobbyScreen, finish, first.requireActivity(), second.requireActivity())
        assertTrue(standIns.idleUntil { lobby.shownScreen() is MainScreenFragment })
    }
}
