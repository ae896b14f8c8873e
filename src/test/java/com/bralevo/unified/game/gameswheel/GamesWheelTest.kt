/*
 * Checks that tapping the game selected in the middle of the running game's wheel replaces the
 * running game fragment with the chosen one on the same screen. The wheel must be laid out and the
 * selected name filled in before the tap point and the expected name are read.
 */
package com.bralevo.unified.game.gameswheel

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.openGame
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.html.game.HtmlGameFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class GamesWheelTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun tappingTheSelectedGameOnTheWheelOpensItOnTheGameScreenInPlaceOfTheRunningOne() {
        val game = standIns.openGame(app, standIns.startLobby(app), LaunchGameParams("moon_reels"))
        val screen = game.requireActivity()
        val wheel = screen.findViewById<View>(R.id.wheelViewInner)
        val selected = screen.findViewById<TextView>(R.id.game_name)
        assertTrue(standIns.idleUntil { wheel.width > 0 && selected.text.isNotEmpty() })
        val chosen = selected.text.toString()
        // The selected game must differ from the running one, so the replacement can be told
        // apart.
        assertNotEquals(game.gameInfo.name, chosen)

        // The selected game stands at the middle of the wheel's band.
        val x = wheel.width / 2f
        val y = wheel.height / 2f
        // A down and an up at the same point, ten milliseconds apart, make a tap rather than a
        // drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))

        // Only added game fragments count, and singleOrNull gives null while none or two are
        // added.
        fun shownGame() = screen.supportFragmentManager.fragments.filterIsInstance<HtmlGameFragment>().singleOrNull { it.isAdded }
        // Compared by identity, so a new fragment is required rather than the old one.
        assertTrue(standIns.idleUntil { shownGame()?.let { it !== game } == true })
        assertEquals(chosen, shownGame()!!.gameInfo.name)
        // The switch happens within the screen: the activity does not finish.
        assertTrue(!screen.isFinishing)
    }
}
