package com.bralevo.unified.game.gameswheel.view

import android.content.Context
import android.util.AttributeSet

/**
 * The games wheel shown over a game: a wheel on the screen edge whose items run along a band of a
 * set width, so the item size follows that width instead of the wheel's radius.
 */
class WheelViewUnified @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WheelView(context, attrs, defStyleAttr) {

    private var wheelWidth = 0

    /** Width in pixels of the band the items run along; 0 keeps the default item size. */
    fun setWheelWidth(wheelWidth: Int) {
        this.wheelWidth = wheelWidth
        updateWheelBounds()
        invalidate()
    }

    override fun computeItemRadius(wheelRadius: Float): Float =
        if (wheelWidth > 0) minOf(wheelWidth / 2f, wheelRadius / 2f) else super.computeItemRadius(wheelRadius)
}
