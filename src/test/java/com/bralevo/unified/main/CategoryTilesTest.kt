package com.bralevo.unified.main

import android.view.View
import android.widget.TextView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.frameUntil
import com.bralevo.testing.gameTile
import com.bralevo.testing.shownScreen
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.testing.tapBottomBar
import com.bralevo.testing.tapSideMenu
import com.bralevo.testing.tapWhereShown
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.category.CategoryFragment
import com.bralevo.unified.main.categories.gameicons.CategoryItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class CategoryTilesTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    /** The games the category screen that the lobby shows lists, once it lists some. */
    private fun MainActivity.categoryGames(): List<String> {
        // Waits until the shown screen is a category screen that lists at least one title, so an
        // empty list mid-load is never returned.
        assertTrue(standIns.frameUntil { (shownScreen() as? CategoryFragment)?.view?.shownTexts(R.id.view_game_title)?.isNotEmpty() == true })
        return shownScreen()!!.requireView().shownTexts(R.id.view_game_title)
    }

    /** Taps the home screen's category tile titled [title]. */
    private fun MainActivity.tapTile(title: String) {
        // The lookup is a lambda, so each polled frame searches the list afresh.
        val shown = { findViewById<View>(R.id.games_list).shownViews(R.id.categoryTitle).firstOrNull { (it as TextView).text == title } }
        assertTrue(standIns.frameUntil { shown() != null })
        var tile = shown()!!
        // Climbs to the enclosing CategoryItemView, because the click is handled by the tile
        // rather than its title.
        while (tile !is CategoryItemView) tile = tile.parent as View
        tile.performClick()
    }

    @Test
    fun aHomeTileOpensItsCategoryWhichListsVipPokerOnlyToAPlayerAndTheMenuOpensACategoryToo() {
        val lobby = standIns.startLobby(app)
        lobby.tapTile("Table games")
        // A guest sees only the two table games.
        assertEquals(listOf("Roulette", "Blackjack"), lobby.categoryGames())
        // Each tile also shows the game's own detail text, here "Card game".
        assertEquals("Card game", lobby.shownScreen()!!.requireView().gameTile("Blackjack").findViewById<TextView>(R.id.game_detailed_title).text.toString())

        app.middleLayer.userService.login("alice", "secret", emptyMap())
        // The login is asynchronous, so the test waits before going back home.
        assertTrue(standIns.frameUntil { app.middleLayer.userService.userState.isLoggedIn })
        lobby.tapBottomBar("Home")
        assertTrue(standIns.frameUntil { lobby.shownScreen() is MainScreenFragment })
        // Reopens the category so it is listed again for the logged-in player.
        lobby.tapTile("Table games")
        assertEquals(listOf("Roulette", "Blackjack", "VIP Poker"), lobby.categoryGames())

        lobby.tapSideMenu("Slots")
        // The previous category screen may still show, so the test polls until the Slots list has
        // arrived.
        assertTrue(standIns.frameUntil { lobby.categoryGames().first() == "Starfruit" })
        // The side-menu entry opens Slots with its five games in this order.
        assertEquals(listOf("Starfruit", "Lucky Sevens", "Moon Reels", "Lucky Wheel", "Gold Temple"), lobby.categoryGames())
    }

    @Test
    fun aButtonOfTheHorizontalCategoryMenuOpensItsCategory() {
        // The operator shows the home screen's category menu as a horizontal row of buttons (layout 7) in its colours.
        StandIns.withCdnChanges(
            "base/base.json" to ("\"string:grid_id\": \"grid_game:categories_menu_layout_2_type_2\"" to "\"string:grid_id\": \"grid_game:categories_menu_layout_7\""),
            "base/base.json" to ("\"tile:tile_1\": {}," to "\"tile:tile_1\": {},\n    \"grid_game:categories_menu_layout_7\": { \"colors:button_color\": { \"0\": \"#1E88E5\", \"1\": \"#43A047\" }, \"style:content\": { \"button:category\": { \"color:text\": \"#FFFFFF\" } } },")
        ).use { buttons ->
            val lobby = buttons.startLobby(app)
            // Re-run on each frame until the "Table games" button is shown.
            val button = { lobby.findViewById<View>(R.id.games_list).shownViews(R.id.categoryTitle).firstOrNull { (it as TextView).text == "Table games" } }
            assertTrue(buttons.frameUntil { button() != null })
            button()!!.tapWhereShown()
            // The button opens the same category, with the same games, as the tile does.
            assertEquals(listOf("Roulette", "Blackjack"), lobby.categoryGames())
        }
    }
}
