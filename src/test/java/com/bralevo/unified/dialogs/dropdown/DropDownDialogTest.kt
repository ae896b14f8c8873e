/*
 * Robolectric test of the drop-down menu on each tile in the lobby's game list. It clicks the menu
 * button on the Moon Reels tile and waits for the dialog tagged DropDownDialog. It then checks the
 * menu's title and that two play buttons are shown across demo and real. Finally it taps game info
 * and expects the details screen to open and the menu to close.
 */
package com.bralevo.unified.dialogs.dropdown

import android.view.View
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.gameTile
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.gamedetails.GameDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class DropDownDialogTest {

    private val standIns = StandIns()

    @After
    fun tearDown() = standIns.close()

    @Test
    fun aTilesMenuButtonOpensItsDropDownWhoseGameInfoOpensTheDetails() {
        val lobby = standIns.startLobby(RuntimeEnvironment.getApplication() as LobbyApplication)
        val tile = lobby.findViewById<View>(R.id.games_list).gameTile("Moon Reels")

        tile.findViewById<View>(R.id.view_game_dots_menu).performClick()

        // This is a local function so that every call sees the current state. The dialog is looked
        // up through the platform fragmentManager, not supportFragmentManager.
        fun menu() = lobby.fragmentManager.findFragmentByTag("DropDownDialog")?.view
        assertTrue(standIns.idleUntil { menu() != null })
        assertEquals(listOf("Moon Reels"), menu()!!.shownTexts(R.id.game_title))
        // The shown demo and real buttons together must number 2, for example one of each.
        assertEquals(2, menu()!!.shownViews(R.id.play_demo_btn).size + menu()!!.shownViews(R.id.play_real_btn).size)
        menu()!!.findViewById<View>(R.id.game_info_item).performClick()
        assertTrue(standIns.idleUntil { lobby.supportFragmentManager.fragments.any { it is GameDetailsFragment } })
        // Opening the details must also dismiss the menu.
        assertTrue(standIns.idleUntil { menu() == null })
    }
}
