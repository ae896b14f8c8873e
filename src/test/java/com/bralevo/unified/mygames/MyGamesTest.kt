/*
 * Robolectric tests of My games. A logged-in player sees a Favorites tab and a Ready to play tab
 * in a tab layout bound to a view pager, with each page a child fragment of the My games screen. A
 * new player's Favorites page explains how to add favourites and offers a way back to the lobby.
 * Pages are looked up in the child fragment manager on every frame, because they appear only after
 * the screen does.
 */
package com.bralevo.unified.mygames

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.frameUntil
import com.bralevo.testing.isSeen
import com.bralevo.testing.shownScreen
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.testing.tapBottomBar
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.favorites.FavoritesFragment
import com.bralevo.unified.main.MainScreenFragment
import com.bralevo.unified.readytoplay.ReadyToPlayFragment
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class MyGamesTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun myGamesShowsTheFavouritesAndTheReadyToPlayTabs() {
        val lobby = standIns.startLobby(app)
        app.middleLayer.userService.login("alice", "secret", emptyMap())
        assertTrue(standIns.frameUntil { app.middleLayer.userService.userState.isLoggedIn })
        lobby.tapBottomBar("My games")
        assertTrue(standIns.frameUntil { lobby.shownScreen() is MyGamesFragment })
        val screen = lobby.shownScreen()!!
        val tabs = screen.requireView().findViewById<TabLayout>(R.id.game_fragment_container_tab_layout)
        // Tab labels are read from each tab's custom view, which must be a TextView.
        assertEquals(listOf("Favorites", "Ready to play"), (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })

        val page = { type: Class<*> -> screen.childFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view }
        assertTrue(standIns.frameUntil { page(FavoritesFragment::class.java)?.shownTexts(R.id.view_game_title) == listOf("Starfruit") })
        // The favourite's name has the room of its whole text beside its picture.
        val name = page(FavoritesFragment::class.java)!!.shownViews(R.id.view_game_title).single() as TextView
        // A width at least as large as the measured width of the whole name means the name is not
        // cut short.
        assertTrue(name.width >= name.paint.measureText("Starfruit"))
        tabs.getTabAt(1)!!.select()
        // Selecting the second tab moves the pager to its second page.
        assertEquals(1, screen.requireView().findViewById<ViewPager>(R.id.game_fragment_container_view_pager).currentItem)
        assertTrue(standIns.frameUntil { page(ReadyToPlayFragment::class.java)?.shownTexts(R.id.view_game_title) == listOf("Moon Reels", "Lucky Wheel", "Dragon Dice") })
    }

    @Test
    fun aNewPlayerWithNoFavouritesIsToldHowToAddThemAndTakenBackToTheLobby() {
        // There is no login here, so the player has no favourites.
        val lobby = standIns.startLobby(app)
        lobby.tapBottomBar("My games")
        val favourites = { (lobby.shownScreen() as? MyGamesFragment)?.childFragmentManager?.fragments?.firstOrNull { it is FavoritesFragment }?.view }
        // The title texts followed by the body texts, or null while the Favorites page has no
        // view.
        val explanation = { favourites()?.let { it.shownTexts(R.id.explanation_text_title) + it.shownTexts(R.id.explanation_text) } }
        assertTrue(standIns.frameUntil { explanation() == listOf("No favorites yet", "Tap the star on a game to add it to your favorites.") })
        val button = favourites()!!.shownViews(R.id.go_to_main_button).single() as TextView
        (listOf(R.id.explanation_text_title, R.id.explanation_text).map { favourites()!!.shownViews(it).single() as TextView } + button).forEach {
            // Each text is its own failure message, naming the view that is not seen.
            assertTrue(it.text.toString(), it.isSeen())
        }
        button.performClick()
        // The button returns to the main lobby screen.
        assertTrue(standIns.frameUntil { lobby.shownScreen() is MainScreenFragment })
    }
}
