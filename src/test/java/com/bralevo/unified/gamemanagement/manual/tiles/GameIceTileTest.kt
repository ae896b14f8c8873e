/*
 * Checks that GameIceTile.gameTileContainer gives a container inside a PercentRelativeLayout a
 * width share that layout then honours. The container is added with wrap_content sizes read from
 * an attribute set, the tile sets its share, and measuring the row at exactly 1000 by 400 pixels
 * must give the container that share of 1000.
 */
package com.bralevo.unified.gamemanagement.manual.tiles

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.RelativeLayout
import androidx.percentlayout.widget.PercentRelativeLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameIceTileTest {

    @Test
    fun theTileContainerTakesTheShareOfTheRowThatTheIceTileGivesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = PercentRelativeLayout(activity, Robolectric.buildAttributeSet().build())
        val container = RelativeLayout(activity)
        val size = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.layout_width, "wrap_content")
            .addAttribute(android.R.attr.layout_height, "wrap_content")
            .build()
        // Params generated from attributes are PercentRelativeLayout.LayoutParams, which the cast
        // below needs in order to read percentLayoutInfo.
        row.addView(container, row.generateLayoutParams(size))

        // The tile is built with null; only gameTileContainer is exercised.
        GameIceTile(null).gameTileContainer(container)

        val percent = (container.layoutParams as PercentRelativeLayout.LayoutParams).percentLayoutInfo.widthPercent
        // The share must lie in (0, 1]: zero would mean no share was set, and above 1 the
        // container would be wider than the row.
        assertTrue("share $percent", percent > 0f && percent <= 1f)
        row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        // With a share of 0.3 the expected width is (1000 × 0.3).toInt() = 300; toInt truncates
        // toward zero to whole pixels.
        assertEquals((1000 * percent).toInt(), container.measuredWidth)
    }
}
