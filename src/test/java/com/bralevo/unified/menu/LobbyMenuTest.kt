package com.bralevo.unified.menu

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.main.MainScreenFragment
import com.bralevo.unified.mygames.MyGamesFragment
import com.bralevo.unified.promotions.PromotionsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class LobbyMenuTest {

    private val standIns = StandIns()

    @After
    fun tearDown() = standIns.close()

    /** The frames a phone draws for half a second: the side menu slides on each. */
    private fun MainActivity.drawFrames() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        drawerLayout.computeScroll()
    }

    @Test
    fun theBottomBarAndTheSideMenuItOpensListTheirItemsAndOpenTheirScreens() {
        val lobby = standIns.startLobby(RuntimeEnvironment.getApplication() as LobbyApplication)
        val bar = lobby.findViewById<ViewGroup>(R.id.bottom_bar)
        val barItems = (0 until bar.childCount).map { bar.getChildAt(it) as TextView }
        val shown = { lobby.supportFragmentManager.findFragmentById(lobby.fragmentContainerId) }
        assertEquals(listOf("Home", "Promotions screen title", "Menu my games", "Menu tabbar more", "Menu"), barItems.map { it.text.toString() })
        assertTrue(shown() is MainScreenFragment)
        assertEquals(listOf(true, false, false, false, false), barItems.map { it.isSelected })

        barItems[2].performClick()
        assertTrue(standIns.idleUntil { shown() is MyGamesFragment })
        assertEquals(listOf(false, false, true, false, false), barItems.map { it.isSelected })

        // The bar's Menu item opens the side menu, which lists the config's items; one opens its screen.
        barItems[4].performClick()
        lobby.drawFrames()
        assertTrue(lobby.drawerLayout.isDrawerOpen(GravityCompat.START))
        val menu = lobby.findViewById<ViewGroup>(R.id.menu_middle_section)
        assertEquals(
            listOf("Home", "Slots", "Promotions screen title", "Menu my games", "Menu settings", "More apps screen title", "Share", "Sports",
                "My account screen title", "Cashier", "Chat window header title", "Help"),
            menu.shownTexts(R.id.menuButtonText)
        )
        menu.shownViews(R.id.menuButtonText).first { (it as TextView).text == "Promotions screen title" }.let { it.parent as View }
            .performClick()
        lobby.drawFrames()
        assertTrue(standIns.idleUntil { shown() is PromotionsFragment })
        assertTrue(!lobby.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertEquals(listOf(false, true, false, false, false), barItems.map { it.isSelected })
    }
}
