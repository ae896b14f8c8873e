package com.bralevo.unified.inappsearch

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.testing.tapWhereShown
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class SearchScreenTest {

    private val standIns = StandIns()

    @After
    fun tearDown() = standIns.close()

    /** Types [text] into the main screen's search field, taps its search button and returns the search screen. */
    private fun searchFromLobby(text: String): SearchFragment {
        val main = standIns.startLobby(RuntimeEnvironment.getApplication() as LobbyApplication)
        val lobby = main.findViewById<View>(R.id.games_list)
        (lobby.shownViews(R.id.field).single() as EditText).setText(text)
        lobby.shownViews(R.id.search_button).single().performClick()
        val screen = { main.supportFragmentManager.findFragmentById(main.fragmentContainerId) }
        standIns.idleUntil { screen() is SearchFragment }
        return screen() as SearchFragment
    }

    /** The game names the search screen lists once they are [expected] (or after 10 s). */
    private fun results(screen: SearchFragment, expected: List<String>): List<String> {
        val results = { screen.requireView().shownTexts(R.id.gameTitle) }
        standIns.idleUntil(10) { results() == expected }
        return results()
    }

    @Test
    fun theWordTypedOnTheMainScreenIsShownInTheSearchFieldWithTheGamesWhoseNameContainsIt() {
        val screen = searchFromLobby("seven")
        assertEquals(listOf("seven"), screen.requireView().shownTexts(R.id.searchView))
        assertEquals(listOf("Lucky Sevens"), results(screen, listOf("Lucky Sevens")))

        // The player taps the Clear shown at the field's end: the field is emptied, and with it the results and Clear.
        val clear = screen.requireView().shownViews(R.id.searchClearButton).single() as TextView
        assertTrue(clear.width > 0 && Color.alpha(clear.currentTextColor) > 0)
        clear.tapWhereShown()
        assertEquals(emptyList<String>(), results(screen, emptyList()))
        assertEquals(listOf(""), screen.requireView().shownTexts(R.id.searchView))
        assertEquals(emptyList<View>(), screen.requireView().shownViews(R.id.searchClearButton))
    }

    @Test
    fun theSearchIgnoresCaseAndFindsNoGameMeantForLoggedInPlayersOnly() {
        val screen = searchFromLobby("ROUL")
        assertEquals(listOf("Roulette"), results(screen, listOf("Roulette")))
        // VIP Poker is shown to logged-in players only (its filter in brand.json); a guest's search skips it.
        screen.requireView().shownViews(R.id.searchView).single().let { (it as EditText).setText("poker") }
        assertEquals(emptyList<String>(), results(screen, emptyList()))
    }
}
