/*
 * Caps this scroll view's height at a share of the display height: it measures normally, then
 * measures again at exactly that cap if the first result was taller.
 */
package com.bralevo.unified.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class AdjustableScrollView(
        context: Context,
        attrs: AttributeSet
) : NestedScrollView(context, attrs) {

    /**
     * The share of the display height used as the cap; e.g. 0.5 on a 2000 px display gives 1000
     * px, and the default 1 allows the full height.
     */
    var maxHeightPercent: Float = 1f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val display = display
        val size = Point()
        display.getSize(size)
        val measuredHeight = measuredHeight
        super.onMeasure(
            widthMeasureSpec,
            if (measuredHeight > size.y * maxHeightPercent) {
                MeasureSpec.makeMeasureSpec((size.y * maxHeightPercent).toInt(), MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec
            }
        )
    }
}
