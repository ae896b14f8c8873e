/*
 * Checks lobby navigation. The bottom bar lists its items and marks the selected one, and its Menu
 * item opens a side menu listing the config's items. Under the side-menu layout config, the tests
 * drag the drawer open. A chosen item then opens its screen, and closing the drawer with Back
 * leaves the shown screen unchanged. standIns reads cdnChanges lazily, so a test must assign
 * cdnChanges before first touching standIns. tearDown also touches standIns, so it is built even
 * in a test that never uses it.
 */
package com.bralevo.unified.menu

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GravityCompat
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.frameUntil
import com.bralevo.testing.bottomBarItems
import com.bralevo.testing.shownScreen
import com.bralevo.testing.shownTexts
import com.bralevo.testing.tapBottomBar
import com.bralevo.testing.drawFrames
import com.bralevo.testing.shownRow
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.main.MainScreenFragment
import com.bralevo.unified.mygames.MyGamesFragment
import com.bralevo.unified.promotions.PromotionsFragment
import com.bralevo.unified.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class LobbyMenuTest {

    /** The changes to stubs/cdn's files that a test's stand-ins serve (see [StandIns.withCdnChanges]). */
    private var cdnChanges = emptyArray<Pair<String, Pair<String, String>>>()
    private val standIns by lazy { StandIns.withCdnChanges(*cdnChanges) }

    @After
    fun tearDown() = standIns.close()

    @Test
    fun theBottomBarAndTheSideMenuItOpensListTheirItemsAndOpenTheirScreens() {
        val lobby = standIns.startLobby(RuntimeEnvironment.getApplication() as LobbyApplication)
        // One selected flag per bar item, in bar order.
        val selected = { lobby.bottomBarItems().map { it.isSelected } }
        assertEquals(listOf("Home", "Promotions", "My games", "More", "Menu"),
            lobby.bottomBarItems().map { it.text.toString() })
        assertTrue(lobby.shownScreen() is MainScreenFragment)
        // Only Home is selected on start.
        assertEquals(listOf(true, false, false, false, false), selected())

        lobby.tapBottomBar("My games")
        assertTrue(standIns.frameUntil { lobby.shownScreen() is MyGamesFragment })
        assertEquals(listOf(false, false, true, false, false), selected())

        // The bar's Menu item opens the side menu, which lists the config's items; one opens its screen.
        lobby.tapBottomBar("Menu")
        // Draws frames so the drawer's opening animation runs before the menu is read.
        lobby.drawFrames()
        val menu = lobby.findViewById<View>(R.id.menu_middle_section)
        assertEquals(
            listOf("Home", "Slots", "Promotions", "My games", "Settings", "Automatic game removal",
                "More apps", "Share",
                "Sports", "Bingo", "My account", "Cashier", "Chat", "Help"),
            menu.shownTexts(R.id.menuButtonText)
        )
        menu.shownRow("Promotions").performClick()
        lobby.drawFrames()
        assertTrue(standIns.frameUntil { lobby.shownScreen() is PromotionsFragment })
        // Choosing an item closes the drawer.
        assertFalse(lobby.drawerLayout.isDrawerOpen(GravityCompat.START))
        // The bar selects Promotions even though it was opened from the side menu.
        assertEquals(listOf(false, true, false, false, false), selected())
    }

    /** The player drags the side menu out from the screen's left edge. */
    private fun MainActivity.dragSideMenuOpen() {
        // The drag runs at mid-height of the drawer layout.
        val y = drawerLayout.height / 2f
        val start = SystemClock.uptimeMillis()
        // Starts 2 px from the left edge, inside the zone where an edge drag opens the drawer.
        drawerLayout.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 2f, y, 0))
        for (step in 1..10) {
            // Ten moves, 16 ms apart and 60 px each, carry the touch from x 62 to x 602.
            drawerLayout.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, 2f + step * 60, y, 0))
        }
        // Lifts at 176 ms, 16 ms after the last move at 160 ms, at that move's x of 602.
        drawerLayout.dispatchTouchEvent(MotionEvent.obtain(start, start + 176, MotionEvent.ACTION_UP, 602f, y, 0))
        drawFrames()
    }

    /** With the side menu in place of the bottom bar, an item runs once the menu has closed, and only then. */
    @Test
    fun aSideMenuClosedWithoutAChoiceLeavesTheShownScreen() {
        // Swaps the bottom_bar_menu key in base.json for side_bar_menu; this must happen before
        // standIns is first used, since the lazy value reads cdnChanges then.
        cdnChanges = arrayOf("base/base.json" to ("\"bottom_bar_menu\"" to "\"side_bar_menu\""))
        val lobby = standIns.startLobby(RuntimeEnvironment.getApplication() as LobbyApplication)
        lobby.dragSideMenuOpen()
        assertTrue(lobby.drawerLayout.isDrawerOpen(GravityCompat.START))
        lobby.findViewById<View>(R.id.menu_middle_section).shownRow("Settings").performClick()
        lobby.drawFrames()
        assertTrue(standIns.frameUntil { lobby.shownScreen() is SettingsFragment })
        // Back from Settings returns to the main screen.
        lobby.onBackPressed()
        assertTrue(standIns.frameUntil { lobby.shownScreen() is MainScreenFragment })

        // The player opens the menu again and closes it with Back, choosing nothing: the lobby stays on its main screen.
        lobby.dragSideMenuOpen()
        assertTrue(lobby.drawerLayout.isDrawerOpen(GravityCompat.START))
        lobby.onBackPressed()
        // Two rounds of frames give the drawer's closing animation time to finish before the
        // checks.
        lobby.drawFrames()
        lobby.drawFrames()
        assertFalse(lobby.drawerLayout.isDrawerOpen(GravityCompat.START))
        // The screen's description goes into the failure message so a wrong screen is named.
        assertTrue("${lobby.shownScreen()}", lobby.shownScreen() is MainScreenFragment)
    }
}
