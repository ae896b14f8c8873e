/*
 * A Robolectric test of the Settings screen, reached from the side menu by a logged-in player. It
 * checks the row labels, turns both switches over and waits for the stored settings to follow. It
 * compares what the switches draw before and after, checks the server time bar, and opens the Game
 * management and About screens. Native graphics let the drawn colours come from real drawing.
 */
package com.bralevo.unified.settings

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.drawnColour
import com.bralevo.testing.frameUntil
import com.bralevo.testing.shownRow
import com.bralevo.testing.shownScreen
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.testing.tapSideMenu
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.about.AboutFragment
import com.bralevo.unified.gamemanagement.manual.GameManagementManualFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun theSettingsRowsReadAsWordsTheirSwitchesAreStoredAndTheOtherRowsOpenTheirScreens() {
        val lobby = standIns.startLobby(app)
        app.middleLayer.userService.login("alice", "secret", emptyMap())
        assertTrue(standIns.frameUntil { app.middleLayer.userService.userState.isLoggedIn })
        lobby.tapSideMenu("Settings")
        val screen = { lobby.shownScreen()!!.requireView() }
        assertTrue(standIns.frameUntil { lobby.shownScreen() is SettingsFragment && screen().shownTexts(R.id.settings_item_text).isNotEmpty() })
        // Exactly these four rows, in this order.
        assertEquals(listOf("Game sounds", "Server time", "Game management", "About"), screen().shownTexts(R.id.settings_item_text))

        val settings = app.middleLayer.settings
        // The starting values are kept so the test can expect their opposites, whatever they were.
        val sounds = settings.isSoundEnabled
        val serverTime = settings.isServerTimeEnabled
        // What each switch draws: the colours of its thumb and its track.
        val drawn = { screen().shownViews(R.id.switcher).map { (it as SwitchCompat).let { s -> listOf(s.thumbDrawable.drawnColour(), s.trackDrawable.drawnColour()) } } }
        val before = drawn()
        // The first two switches are taken as sounds and server time, in row order.
        val switches = screen().shownViews(R.id.switcher)
        switches[0].performClick()
        switches[1].performClick()
        // The settings are written on a background thread.
        assertTrue(standIns.idleUntil { settings.isSoundEnabled == !sounds && settings.isServerTimeEnabled == !serverTime })
        // Each switch draws its thumb and track, on and off alike, and a switch turned over draws them otherwise.
        val after = drawn()
        // Every thumb and track colour, before and after, must be painted with some opacity.
        assertTrue("the switches draw their thumbs and tracks: $before, $after", (before + after).flatten().all { Color.alpha(it) > 0 })
        // For each switch, both the thumb and the track must have changed colour.
        assertTrue("a switch's thumb and track tell on from off: $before, $after", before.indices.all { i -> (0..1).all { before[i][it] != after[i][it] } })
        // Server time on: the time bar above the screen shows the server's time.
        assertTrue(settings.isServerTimeEnabled)
        val time = { lobby.findViewById<View>(R.id.time_view).shownTexts(R.id.time_textview) }
        // Waits until the bar shows exactly one text made of two digits, a colon and two digits.
        assertTrue(standIns.frameUntil { time().singleOrNull()?.matches(Regex("\\d\\d:\\d\\d")) == true })

        screen().shownRow("Game management").performClick()
        assertTrue(standIns.frameUntil { lobby.shownScreen() is GameManagementManualFragment })
        // Back from Game management returns to Settings before the next row is tapped.
        lobby.onBackPressed()
        assertTrue(standIns.frameUntil { lobby.shownScreen() is SettingsFragment })
        screen().shownRow("About").performClick()
        // The About screen's version text fills in after the screen opens.
        assertTrue(standIns.frameUntil { lobby.shownScreen() is AboutFragment && screen().shownTexts(R.id.version_number).isNotEmpty() })
        assertEquals(listOf("Version: 22.9.0.20.5115"), screen().shownTexts(R.id.version_number))
        assertEquals(listOf("Build date: 27/01/2023"), screen().shownTexts(R.id.date))
    }
}
