/*
 * Drives the automatic game removal screen through its switch and seek bar and checks that both
 * reach app.middleLayer.gameManagement and come back when the screen is reopened. The test opens
 * the screen from the side menu and sees the switch off and the bar disabled at a period of 4. It
 * turns the switch on, drags the bar to 6, then goes back and opens the screen again to find the
 * same state. touchAt sends a down and up pair at a point across a view's padded width, and
 * seekBar finds the first SeekBar in a view tree.
 */
package com.bralevo.unified.gamemanagement.auto

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.SwitchCompat
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.frameUntil
import com.bralevo.testing.shownScreen
import com.bralevo.testing.shownText
import com.bralevo.testing.tapSideMenu
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class GameManagementAutoTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    /** A finger's tap on this view at [fraction] of its width, half way down. */
    private fun View.touchAt(fraction: Float) {
        val time = SystemClock.uptimeMillis()
        // x falls inside the content area: with width 200 and paddings 10 and 10, fraction 0.75
        // gives 10 + 180 × 0.75 = 145.
        val x = paddingLeft + (width - paddingLeft - paddingRight) * fraction
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, height / 2f, 0))
        // The up event shares the down time and the same x, so the two events form one gesture at
        // one point rather than a drag.
        dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, height / 2f, 0))
        // The condition is always true, so this call cannot fail; it is made for what frameUntil
        // does while it runs, not for its result.
        standIns.frameUntil { true }
    }

    /**
     * Returns the view itself when it is a SeekBar, otherwise searches the children in order,
     * depth first, and returns the first SeekBar found, or null when the tree has none.
     */
    private fun View.seekBar(): SeekBar? = this as? SeekBar
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).seekBar() } }

    /** Opens the screen from the side menu; returns it once laid out. */
    private fun MainActivity.openAutomaticManagement(): View {
        tapSideMenu("Automatic game removal")
        // The screen counts as ready only once its SeekBar has a width above zero, because touchAt
        // places touches by width and a zero-width bar would take every touch at one spot.
        assertTrue(standIns.frameUntil { (shownScreen() as? GameManagementAutoFragment)?.view?.seekBar()?.width?.let { it > 0 } == true })
        // shownScreen is not null here, since the wait above passes only when it is a
        // GameManagementAutoFragment with a view.
        return shownScreen()!!.requireView()
    }

    @Test
    fun theSwitchEnablesThePeriodAndBothAreStoredAndShownAgain() {
        val lobby = standIns.startLobby(app)
        val gameManagement = app.middleLayer.gameManagement
        var screen = lobby.openAutomaticManagement()
        val switch = screen.shownText("Remove unused games") as SwitchCompat
        // Off by default, with the config's default period of 4 weeks (0 to 8).
        assertFalse(switch.isChecked)
        assertFalse(screen.seekBar()!!.isEnabled)
        assertNotNull(screen.shownText("4 weeks"))

        switch.touchAt(0.5f)
        assertTrue(switch.isChecked)
        assertTrue(screen.seekBar()!!.isEnabled)
        // Settings are written in the background.
        assertTrue(standIns.idleUntil { gameManagement.autoRemovingStatus })
        // 6 / 8f puts the touch at 0.75 of the bar, which on the 0 to 8 range is progress 6.
        screen.seekBar()!!.touchAt(6 / 8f)
        assertTrue(standIns.idleUntil { gameManagement.autoRemovingPeriod == 6 })
        assertNotNull(screen.shownText("6 weeks"))

        // The screen variable is replaced by the reopened screen, so the checks below read what
        // the new view shows rather than the first view's state.
        lobby.onBackPressed()
        screen = lobby.openAutomaticManagement()
        assertTrue((screen.shownText("Remove unused games") as SwitchCompat).isChecked)
        assertTrue(screen.seekBar()!!.isEnabled)
        assertEquals(6, screen.seekBar()!!.progress)
        assertNotNull(screen.shownText("6 weeks"))
    }
}
