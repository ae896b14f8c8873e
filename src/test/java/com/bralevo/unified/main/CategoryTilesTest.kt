/*
 * Checks that a home tile opens its category, that the category lists VIP Poker only once a player
 * is logged in, and that a side-menu item opens a category too. The helpers step one frame at a
 * time until the shown screen lists games. They find a tile by its visible title, then walk up to
 * the view that takes the click.
 */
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
        // Waits until the shown screen is a CategoryFragment with titles, since switching screens
        // and loading games take several frames.
        assertTrue(standIns.frameUntil { (shownScreen() as? CategoryFragment)?.view?.shownTexts(R.id.view_game_title)?.isNotEmpty() == true })
        return shownScreen()!!.requireView().shownTexts(R.id.view_game_title)
    }

    /** Taps the home screen's category tile titled [title]. */
    private fun MainActivity.tapTile(title: String) {
        // A lambda so each poll looks the title up again; the list can rebind and replace its
        // views between frames.
        val shown = { findViewById<View>(R.id.games_list).shownViews(R.id.categoryTitle).firstOrNull { (it as TextView).text == title } }
        assertTrue(standIns.frameUntil { shown() != null })
        var tile = shown()!!
        // Climbs from the title up to the enclosing CategoryItemView, which handles the click; a
        // parent that is not a View would end the climb with a ClassCastException.
        while (tile !is CategoryItemView) tile = tile.parent as View
        tile.performClick()
    }

    @Test
    fun aHomeTileOpensItsCategoryWhichListsVipPokerOnlyToAPlayerAndTheMenuOpensACategoryToo() {
        val lobby = standIns.startLobby(app)
        lobby.tapTile("Table games")
        assertEquals(listOf("Roulette", "Blackjack"), lobby.categoryGames())
        assertEquals("Card game", lobby.shownScreen()!!.requireView().gameTile("Blackjack").findViewById<TextView>(R.id.game_detailed_title).text.toString())

        // Logs in through the user service directly, with no extra parameters, instead of through
        // the login screen.
        app.middleLayer.userService.login("alice", "secret", emptyMap())
        assertTrue(standIns.frameUntil { app.middleLayer.userService.userState.isLoggedIn })
        lobby.tapBottomBar("Home")
        assertTrue(standIns.frameUntil { lobby.shownScreen() is MainScreenFragment })
        lobby.tapTile("Table games")
        // VIP Poker appears only for a logged-in player, and it comes after the two games a guest
        // sees.
        assertEquals(listOf("Roulette", "Blackjack", "VIP Poker"), lobby.categoryGames())

        lobby.tapSideMenu("Slots")
        // Waits for Starfruit at the top because the table-games screen may still be shown for a
        // few frames.
        assertTrue(standIns.frameUntil { lobby.categoryGames().first() == "Starfruit" })
        assertEquals(listOf("Starfruit", "Lucky Sevens", "Moon Reels", "Lucky Wheel", "Gold Temple"), lobby.categoryGames())
    }
}
