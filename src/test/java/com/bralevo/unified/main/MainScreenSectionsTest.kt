package com.bralevo.unified.main

import androidx.recyclerview.widget.RecyclerView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.shownTexts
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class MainScreenSectionsTest {

    private val standIns = StandIns()

    @After
    fun tearDown() = standIns.close()

    @Test
    fun theLobbyShowsTheConfiguredCategorySectionWithTheGamesOfThatCategory() {
        val main = standIns.startLobby(RuntimeEnvironment.getApplication() as LobbyApplication)

        assertTrue(main.supportFragmentManager.findFragmentById(main.fragmentContainerId) is MainScreenFragment)
        val list = main.findViewById<RecyclerView>(R.id.games_list)
        // The layout's category_grid section is the slots category of brand.json: its slot games in config order
        // (as many as the row shows), none of the table games.
        assertEquals(listOf("Slots"), list.shownTexts(R.id.categoryTitle))
        assertEquals(listOf("Starfruit", "Lucky Sevens", "Moon Reels", "Lucky Wheel"), list.shownTexts(R.id.view_game_title))
    }
}
