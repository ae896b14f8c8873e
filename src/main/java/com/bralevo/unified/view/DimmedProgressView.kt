/*
 * Draws a rounded, translucent backdrop over the whole view and, along its bottom edge, a strip
 * whose width follows a progress value from 0 to 100. Setting progress clamps it and redraws;
 * applyStyle changes the strip colour and the backdrop's corner radius without redrawing, so they
 * show on the next draw.
 */
package com.bralevo.unified.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils

class DimmedProgressView : View {

    private val paintBackground = Paint(0)
    private val paintProgress = Paint(0)
    /**
     * Strip height in pixels, set from a dimension resource in init.
     */
    private var progressHeight = 0
    private var cornerRadius = 0f
    private var rectBackground: RectF? = null
    var progress = 0
        set(value) {
            // Clamps out-of-range input, e.g. 150 becomes 100 and -5 becomes 0, so the strip never
            // runs past the view's width.
            field = if (value < 0) 0 else if (value > 100) 100 else value
            invalidate()
        }
    /**
     * Its starting coordinates are all overwritten in onDraw before it is drawn.
     */
    private val rectProgress = RectF(
        left.toFloat(),
        (bottom - progressHeight).toFloat(),
        right.toFloat() - (100 - progress) * width / 100f,
        bottom.toFloat()
    )

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        paintBackground.color = Color.parseColor("#AA000000")
        paintProgress.color = Color.parseColor("#FFFFFF")
        progressHeight = resources.getDimension(R.dimen.phone_6dp_h).toInt()
    }

    fun applyStyle(style: Style?) {
        if (style == null) {
            return
        }

        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        paintProgress.color = Color.parseColor(style.progressColor)
        // The radius comes in dp and is turned into pixels; only the backdrop uses it, and the
        // strip keeps square corners.
        cornerRadius = AndroidUtils.dpToPixels(context, style.cornerRadius!!).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Created once and set to the view's local bounds on every draw.
        if (rectBackground == null) {
            rectBackground = RectF()
        }
        rectBackground!!.set(
            0f,
            0f,
            width.toFloat(),
            height.toFloat()
        )

        canvas.drawRoundRect(rectBackground!!, cornerRadius, cornerRadius, paintBackground)

        rectProgress.left = 0f
        rectProgress.top = (height - progressHeight).toFloat()
        // The view width minus the unfilled share: at width 200 and progress 30, 200 - 70 * 200 /
        // 100 = 60, so the strip covers 0 to 60.
        rectProgress.right = width.toFloat() - (100 - progress) * width / 100f
        rectProgress.bottom = height.toFloat()

        // Drawn after the backdrop so the strip sits on top of it.
        canvas.drawRect(
            rectProgress,
            paintProgress
        )
    }

    companion object {
        private val LOG_TAG = "DimmedProgressView"
    }
}
