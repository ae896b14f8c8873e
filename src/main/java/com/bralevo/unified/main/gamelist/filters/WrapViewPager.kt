/*
 * Makes a ViewPager take the height of its tallest child instead of filling its parent. Each child
 * is measured with an unconstrained height, and the largest result becomes an exact height spec
 * for the normal ViewPager measure.
 */
package com.bralevo.unified.main.gamelist.filters

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class WrapViewPager : ViewPager {
    constructor(context: Context) : super(context) {
        //Nothing
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        //Nothing
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childWidthMeasureSpec = widthMeasureSpec
        var childHeightMeasureSpec = heightMeasureSpec
        var height = 0
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child: View = getChildAt(i)
                // UNSPECIFIED lets each page report its natural height whatever limit the parent
                // imposes.
                child.measure(
                    childWidthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                val h: Int = child.measuredHeight
                if (h > height) height = h
            }
        }
        // With no children, or only zero-height ones, the parent's original height spec is passed
        // through unchanged.
        if (height != 0) {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        super.onMeasure(childWidthMeasureSpec, childHeightMeasureSpec)
    }
}
