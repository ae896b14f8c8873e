package com.bralevo.unified.inappsearch

import android.widget.EditText
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.shownTexts
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class SearchScreenTest {

    private val standIns = StandIns()

    @After
    fun tearDown() = standIns.close()

    private fun openSearch(): Pair<MainActivity, SearchFragment> {
        val main = standIns.startLobby(RuntimeEnvironment.getApplication() as LobbyApplication)
        main.showSearch()
        standIns.idleUntil { main.supportFragmentManager.findFragmentById(main.fragmentContainerId) is SearchFragment }
        return main to main.supportFragmentManager.findFragmentById(main.fragmentContainerId) as SearchFragment
    }

    /** Types [text] into the search field and returns the game names listed once the list shows them. */
    private fun search(screen: SearchFragment, text: String, expected: List<String>): List<String> {
        screen.requireView().findViewById<EditText>(R.id.searchView).setText(text)
        val results = { screen.requireView().shownTexts(R.id.gameTitle) }
        standIns.idleUntil(10) { results() == expected }
        return results()
    }

    @Test
    fun typedTextListsTheGamesWhoseNameContainsIt() {
        val (_, screen) = openSearch()
        assertEquals(listOf("Lucky Sevens"), search(screen, "seven", listOf("Lucky Sevens")))
    }

    @Test
    fun theSearchIgnoresCaseAndFindsNoGameMeantForLoggedInPlayersOnly() {
        val (_, screen) = openSearch()
        assertEquals(listOf("Roulette"), search(screen, "ROUL", listOf("Roulette")))
        // VIP Poker is shown to logged-in players only (its filter in brand.json); a guest's search skips it.
        assertEquals(emptyList<String>(), search(screen, "poker", emptyList()))
    }
}
