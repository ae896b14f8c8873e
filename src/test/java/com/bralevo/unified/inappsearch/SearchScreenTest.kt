/*
 * Tests the in-app search screen opened from the main screen's search field: which games match a
 * typed word, how Clear, Cancel and back reset or leave the screen, how a tap gives the field
 * focus, and how recently searched games are kept. searchFromLobby types into the games list's
 * field, taps its search button and returns the SearchFragment once it is shown. results reads the
 * shown game titles after waiting for an expected list, so a mismatch still reaches the caller's
 * assertEquals with what is actually shown. Tests that need the same MainActivity twice pass it to
 * searchFromLobby instead of starting a new lobby.
 */
package com.bralevo.unified.inappsearch

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.frameUntil
import com.bralevo.testing.gameTile
import com.bralevo.testing.isSeen
import com.bralevo.testing.nextFrame
import com.bralevo.testing.shownScreen
import com.bralevo.testing.shownText
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.testing.tapWhereShown
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.gamedetails.GameDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(AppTestRunner::class)
class SearchScreenTest {

    private val standIns = StandIns()

    @After
    fun tearDown() = standIns.close()

    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    /** Types [text] into the main screen's search field, taps its search button and returns the search screen. */
    private fun searchFromLobby(text: String, main: MainActivity = standIns.startLobby(app)): SearchFragment {
        // A lambda, so each lookup finds the current games_list view.
        val lobby = { main.findViewById<View>(R.id.games_list) }
        // This wait's result is not asserted; if the field never shows, single() on the next line
        // throws and fails the test.
        standIns.idleUntil { lobby()?.shownViews(R.id.field)?.isNotEmpty() == true }
        (lobby().shownViews(R.id.field).single() as EditText).setText(text)
        lobby().shownViews(R.id.search_button).single().performClick()
        standIns.idleUntil { main.shownScreen() is SearchFragment }
        // The cast throws if another screen is shown, which fails the test at this point.
        return main.shownScreen() as SearchFragment
    }

    /** The game names the search screen lists once they are [expected] (or after 30 s). */
    private fun results(screen: SearchFragment, expected: List<String>): List<String> {
        val results = { screen.requireView().shownTexts(R.id.view_game_title) }
        // The wait's result is not checked; results() is read again so the caller compares the
        // titles actually shown.
        standIns.frameUntil { results() == expected }
        return results()
    }

    @Test
    fun theWordTypedOnTheMainScreenIsShownInTheSearchFieldWithTheGamesWhoseNameContainsIt() {
        val screen = searchFromLobby("seven")
        // The search field must hold the word typed on the main screen.
        assertEquals(listOf("seven"), screen.requireView().shownTexts(R.id.searchView))
        assertEquals(listOf("Lucky Sevens"), results(screen, listOf("Lucky Sevens")))

        // The player taps the Clear shown at the field's end: the field is emptied, and with it the results and Clear.
        val clear = screen.requireView().shownViews(R.id.searchClearButton).single() as TextView
        // A width above zero and a text colour with alpha above zero mean Clear is drawn, not only
        // present.
        assertTrue(clear.width > 0 && Color.alpha(clear.currentTextColor) > 0)
        clear.tapWhereShown()
        assertEquals(emptyList<String>(), results(screen, emptyList()))
        // The emptied field still yields one entry, the empty string, because the field itself
        // stays shown.
        assertEquals(listOf(""), screen.requireView().shownTexts(R.id.searchView))
        assertEquals(emptyList<View>(), screen.requireView().shownViews(R.id.searchClearButton))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTouchOnTheMiddleOfTheSearchFieldGivesItFocusAndKeepsTheWord() {
        // Laid out with real text widths, Cancel takes its room and leaves the field narrow beside the Clear at its end.
        val screen = searchFromLobby("dice")
        assertEquals(listOf("Dragon Dice"), results(screen, listOf("Dragon Dice")))
        val field = screen.requireView().shownViews(R.id.searchView).single()
        // The field starts without focus, so focus afterwards can only come from the tap.
        assertFalse(field.hasFocus())
        field.tapWhereShown()
        nextFrame()
        assertTrue(field.hasFocus())
        // The tap must not change the word in the field.
        assertEquals(listOf("dice"), screen.requireView().shownTexts(R.id.searchView))
    }

    @Test
    fun theSearchIgnoresCaseAndFindsNoGameMeantForLoggedInPlayersOnly() {
        // Upper-case ROUL matching Roulette shows the match ignores case.
        val screen = searchFromLobby("ROUL")
        assertEquals(listOf("Roulette"), results(screen, listOf("Roulette")))
        // VIP Poker is shown to logged-in players only (its filter in brand.json); a guest's search skips it.
        screen.requireView().shownViews(R.id.searchView).single().let { (it as EditText).setText("poker") }
        assertEquals(emptyList<String>(), results(screen, emptyList()))
        // The page says that no game matches, until the field is emptied.
        val noMatch = { screen.requireView().shownText(I18N.get("LOBBY_SEARCH_NO_RESULTS")) }
        // While the word matches nothing, the no-results text must be seen.
        assertTrue(noMatch()?.isSeen() == true)
        screen.requireView().shownViews(R.id.searchView).single().let { (it as EditText).setText("") }
        assertTrue(standIns.frameUntil { noMatch() == null })
    }

    @Test
    fun cancelAndTheBackButtonLeaveTheSearchScreenWhoseHeaderShowsTheLogo() {
        val main = standIns.startLobby(app)
        var screen = searchFromLobby("wheel", main)
        assertEquals(listOf("Lucky Wheel"), results(screen, listOf("Lucky Wheel")))
        // The screen has no title, so its header shows the logo (its background image), at a real size.
        val header = screen.requireView().findViewById<ViewGroup>(R.id.header_view)
        // single throws unless exactly one direct child is an ImageView and not an ImageButton;
        // ImageButton extends ImageView, so the exclusion keeps the header's buttons out of the
        // match.
        val logo = (0 until header.childCount).map { header.getChildAt(it) }.single { it is ImageView && it !is ImageButton }
        assertTrue(standIns.frameUntil { logo.isSeen() })

        screen.requireView().shownViews(R.id.cancel).single().tapWhereShown()
        assertTrue(standIns.idleUntil { main.shownScreen() !is SearchFragment })

        // A second search on the same MainActivity shows the screen opens again after Cancel; its
        // results are not checked.
        screen = searchFromLobby("TEMPLE", main)
        val back = screen.requireView().shownViews(R.id.back_button).single()
        assertTrue(standIns.frameUntil { back.isSeen() })
        back.tapWhereShown()
        assertTrue(standIns.idleUntil { main.shownScreen() !is SearchFragment })
    }

    @Test
    fun aGameOpenedFromTheResultsIsRecentlySearchedUntilThePlayerClearsThemAll() {
        val main = standIns.startLobby(app)
        val screen = searchFromLobby("jack", main)
        assertEquals(listOf("Blackjack"), results(screen, listOf("Blackjack")))
        // Tapping the game's icon in the results must open GameDetailsFragment.
        screen.requireView().gameTile("Blackjack").findViewById<View>(R.id.view_game_icon).tapWhereShown()
        assertTrue(standIns.idleUntil { main.shownScreen() is GameDetailsFragment })

        // Back from the game's details, the player empties the field: the game is recently searched.
        main.onBackPressed()
        // === requires the very same SearchFragment instance to come back, so screen and its view
        // are still the ones shown.
        assertTrue(standIns.idleUntil { main.shownScreen() === screen })
        screen.requireView().shownViews(R.id.searchClearButton).single().tapWhereShown()
        val heading = { screen.requireView().shownText(I18N.get("LOBBY_RECENTLY_SEARCHED")) }
        assertTrue(standIns.frameUntil { heading()?.isSeen() == true })
        // With the field empty the listed titles are the recently searched games, here only
        // Blackjack.
        assertEquals(listOf("Blackjack"), results(screen, listOf("Blackjack")))

        // Clear all must empty the list, and the check after it requires the heading to be gone.
        screen.requireView().shownText(I18N.get("LOBBY_SEARCH_CLEAR_ALL"))!!.tapWhereShown()
        assertEquals(emptyList<String>(), results(screen, emptyList()))
        assertEquals(null, heading())
    }
}
