package com.bralevo.unified.menu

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
import com.bralevo.unified.R
import com.bralevo.unified.main.MainScreenFragment
import com.bralevo.unified.mygames.MyGamesFragment
import com.bralevo.unified.promotions.PromotionsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class LobbyMenuTest {

    private val standIns = StandIns()

    @After
    fun tearDown() = standIns.close()

    @Test
    fun theBottomBarAndTheSideMenuItOpensListTheirItemsAndOpenTheirScreens() {
        val lobby = standIns.startLobby(RuntimeEnvironment.getApplication() as LobbyApplication)
        val selected = { lobby.bottomBarItems().map { it.isSelected } }
        assertEquals(listOf("Home", "Promotions", "My games", "More", "Menu"),
            lobby.bottomBarItems().map { it.text.toString() })
        assertTrue(lobby.shownScreen() is MainScreenFragment)
        assertEquals(listOf(true, false, false, false, false), selected())

        lobby.tapBottomBar("My games")
        assertTrue(standIns.frameUntil { lobby.shownScreen() is MyGamesFragment })
        assertEquals(listOf(false, false, true, false, false), selected())

        // The bar's Menu item opens the side menu, which lists the config's items; one opens its screen.
        lobby.tapBottomBar("Menu")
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
        assertFalse(lobby.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertEquals(listOf(false, true, false, false, false), selected())
    }
}
