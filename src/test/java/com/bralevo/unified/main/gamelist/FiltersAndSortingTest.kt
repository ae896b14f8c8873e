package com.bralevo.unified.main.gamelist

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.frameUntil
import com.bralevo.testing.shownRow
import com.bralevo.testing.shownScreen
import com.bralevo.testing.shownViews
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1600dp")
class FiltersAndSortingTest {

    private val standIns = StandIns()

    @After
    fun tearDown() = standIns.close()

    /** The titles of the home screen's games grid: the tiles of the list itself, not of a category row in it. */
    private fun MainActivity.gridGames(): List<String> {
        val list = findViewById<RecyclerView>(R.id.games_list)
        return list.shownViews(R.id.view_game_title)
            .filter { title -> generateSequence(title.parent) { it.parent }.first { it is RecyclerView } === list }
            .map { (it as TextView).text.toString() }
    }

    /** Opens the home screen's dialog that the filters bar's button [button] opens, taps its row [row] and applies it. */
    private fun MainActivity.choose(button: Int, row: String) {
        findViewById<View>(button).performClick()
        val dialog = { shownScreen()!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.view }
        assertTrue(standIns.frameUntil { dialog()?.shownViews(R.id.name)?.isNotEmpty() == true })
        dialog()!!.shownRow(row).findViewById<View>(R.id.selection).performClick()
        dialog()!!.findViewById<View>(R.id.button_apply).performClick()
    }

    @Test
    fun aChosenFilterNarrowsTheHomeGamesAndASortOrdersThem() {
        val lobby = standIns.startLobby(RuntimeEnvironment.getApplication() as LobbyApplication)
        assertTrue(standIns.frameUntil { lobby.gridGames().size == 8 })
        assertEquals(
            listOf("Starfruit", "Lucky Sevens", "Roulette", "Blackjack", "Moon Reels", "Lucky Wheel", "Gold Temple", "Dragon Dice"),
            lobby.gridGames()
        )

        lobby.choose(R.id.button_filters, "New")
        assertTrue(standIns.frameUntil { lobby.gridGames() == listOf("Blackjack", "Moon Reels", "Gold Temple") })

        lobby.choose(R.id.button_sort, "A to Z")
        assertTrue(standIns.frameUntil { lobby.gridGames() == listOf("Blackjack", "Gold Temple", "Moon Reels") })
    }
}
