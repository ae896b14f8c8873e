/*
 * Moves around the lobby's bottom bar and side menu under Robolectric, whose main looper does not
 * move forward by itself. Taps find views by the text they show. The frame-stepping helpers
 * advance the paused clock, so that layouts and the drawer's slide are done before the next
 * lookup.
 */
package com.bralevo.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper a frame at a time until [done] holds or 30 s pass: a list lays out the rows it was given on the
 * next frame.
 */
fun StandIns.frameUntil(done: () -> Boolean): Boolean = idleUntil {
    // The frame runs before each check, so a list gets a layout pass before done is tested again.
    nextFrame()
    done()
}

/** The screen the lobby shows on top in its screen container. */
fun MainActivity.shownScreen(): Fragment? = supportFragmentManager.findFragmentById(fragmentContainerId)

/** The bottom bar's items, in order. */
fun MainActivity.bottomBarItems(): List<TextView> =
    findViewById<ViewGroup>(R.id.bottom_bar).let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) as TextView } }

/** Taps the bottom bar's item titled [title]. */
fun MainActivity.tapBottomBar(title: String) = bottomBarItems().first { it.text == title }.performClick()

/** The frames a phone draws for half a second: the side menu slides on each. */
fun MainActivity.drawFrames() = repeat(30) {
    // 30 steps of 16 ms come to about half a second.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    // computeScroll is called by hand because nothing draws the drawer here; without it the slide
    // would not move on.
    drawerLayout.computeScroll()
}

/** Opens the side menu with the bottom bar's Menu item and taps the side menu's item titled [title]. */
fun MainActivity.tapSideMenu(title: String) {
    tapBottomBar("Menu")
    drawFrames()
    // Looks only in the side menu's middle section, and clicks the row that is the text's parent
    // rather than the text view itself.
    findViewById<View>(R.id.menu_middle_section).shownRow(title).performClick()
    drawFrames()
}

/** The row of a list holding the shown text [text]: the text view's parent. */
fun View.shownRow(text: String): View = shownText(text)!!.parent as View
