package com.bralevo.unified.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.bralevo.unified.R

/**
 * A RelativeLayout with desired size.
 * Width and height are each capped at the configured bound when that bound is positive
 * and smaller than the size offered by the parent.
 */
class BoundedRelativeLayout : RelativeLayout {

    private val mBoundedWidth: Int
    private val mBoundedHeight: Int

    /**
     * With no attributes both bounds are 0, so measuring is left to RelativeLayout unchanged.
     */
    constructor(context: Context) : super(context) {
        mBoundedWidth = 0
        mBoundedHeight = 0
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BoundedRelativeLayout)
        // styleable indices: 1 holds the width bound, 0 the height bound
        mBoundedWidth = a.getDimensionPixelSize(1, 0)
        mBoundedHeight = a.getDimensionPixelSize(0, 0)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = widthMeasureSpec
        var height = heightMeasureSpec

        val layoutWidth = MeasureSpec.getSize(width)
        // Bound applies only when positive and smaller than the parent's offered size, so 0 means
        // unbounded; the parent's measure mode is kept.
        if (mBoundedWidth in 1..(layoutWidth - 1)) {
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            width = MeasureSpec.makeMeasureSpec(mBoundedWidth, widthMode)
        }

        val layoutHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Same rule for height, e.g. a bound of 400 against an offered 600 measures at 400, while
        // an offered 300 is left as is.
        if (mBoundedHeight in 1..(layoutHeight - 1)) {
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            height = MeasureSpec.makeMeasureSpec(mBoundedHeight, heightMode)
        }

        super.onMeasure(width, height)
    }
}
