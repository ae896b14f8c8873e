/*
 * Checks the home grid's filters and sorting: the New filter narrows nine games to three, and A to
 * Z then orders those three. choose opens a dialog from the filters bar, waits for its rows, taps
 * a row's selection control and applies the choice. gridGames reads titles only from the outer
 * grid, skipping category rows nested inside it.
 */
package com.bralevo.unified.main.gamelist

import android.graphics.Color
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.drawnColour
import com.bralevo.testing.frameUntil
import com.bralevo.testing.shownRow
import com.bralevo.testing.shownScreen
import com.bralevo.testing.shownTexts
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
import org.robolectric.annotation.GraphicsMode

/**
 * A 1600 dp tall screen lets all nine tiles lay out at once, and native graphics lets the test
 * read the colour the tick box draws.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FiltersAndSortingTest {

    private val standIns = StandIns()

    @After
    fun tearDown() = standIns.close()

    /** The titles of the home screen's games grid: the tiles of the list itself, not of a category row in it. */
    private fun MainActivity.gridGames(): List<String> {
        val list = findViewById<RecyclerView>(R.id.games_list)
        // A title is kept only when its nearest RecyclerView ancestor is the grid itself, which
        // drops titles inside nested category rows; first always finds one, since the grid is an
        // ancestor of every title.
        return list.shownViews(R.id.view_game_title)
            .filter { title -> generateSequence(title.parent) { it.parent }.first { it is RecyclerView } === list }
            .map { (it as TextView).text.toString() }
    }

    /** Opens the home screen's dialog that the filters bar's shown button [button] opens, taps its row [row] with [tap] and applies it. */
    private fun MainActivity.choose(button: Int, row: String, tap: (selection: View) -> Unit = { it.performClick() }) {
        // single fails unless exactly one matching button is shown in the bar.
        findViewById<View>(R.id.sorting_panel).shownViews(button).single().performClick()
        // The dialog is the newest DialogFragment held by the shown screen's child fragment
        // manager.
        val dialog = { shownScreen()!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.view }
        assertTrue(standIns.frameUntil { dialog()?.shownViews(R.id.name)?.isNotEmpty() == true })
        // tap defaults to a single click, but a caller can pass its own to inspect the selection
        // control first, and its click then does the ticking.
        tap(dialog()!!.shownRow(row).findViewById(R.id.selection))
        dialog()!!.findViewById<View>(R.id.button_apply).performClick()
    }

    @Test
    fun aChosenFilterNarrowsTheHomeGamesAndASortOrdersThem() {
        val lobby = standIns.startLobby(RuntimeEnvironment.getApplication() as LobbyApplication)
        // Waits for all nine games, since the grid fills over several frames.
        assertTrue(standIns.frameUntil { lobby.gridGames().size == 9 })
        assertEquals(
            listOf("Starfruit", "Lucky Sevens", "Roulette", "Blackjack", "Moon Reels", "Lucky Wheel", "Gold Temple", "Dragon Dice", "Gem Pop"),
            lobby.gridGames()
        )

        // The filters bar shows its two buttons, each with its word.
        val bar = lobby.findViewById<View>(R.id.sorting_panel)
        assertEquals(listOf("Filters", "Sort"), bar.shownTexts(R.id.label_filter) + bar.shownTexts(R.id.label_sort))

        lobby.choose(R.id.button_filters, "New") { box ->
            // The tick box draws the image the CDN gives it, and once ticked draws another.
            val drawn = { ((box as CompoundButton).buttonDrawable!!).drawnColour() }
            // A drawn colour with non-zero alpha means the CDN image has loaded and been drawn,
            // which can take several frames.
            assertTrue("the tick box draws its image", standIns.frameUntil { Color.alpha(drawn()) > 0 })
            val unticked = drawn()
            box.performClick()
            assertTrue("a ticked box is told from an unticked one", Color.alpha(drawn()) > 0 && drawn() != unticked)
        }
        // The New filter keeps three games, still in grid order.
        assertTrue(standIns.frameUntil { lobby.gridGames() == listOf("Blackjack", "Moon Reels", "Gold Temple") })

        lobby.choose(R.id.button_sort, "A to Z")
        // Sorting A to Z orders the three filtered games by title.
        assertTrue(standIns.frameUntil { lobby.gridGames() == listOf("Blackjack", "Gold Temple", "Moon Reels") })
    }
}
