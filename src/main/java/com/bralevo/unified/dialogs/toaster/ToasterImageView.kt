/*
 * Clips the normal image drawing to a rounded rectangle of the view's size whenever the radius is
 * positive.
 */
package com.bralevo.unified.dialogs.toaster

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * The toaster's image, drawn with rounded corners so it follows the rounded toaster frame.
 */
class ToasterImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Path and rect are reused on every draw, so onDraw allocates nothing.
     */
    private val clipPath = Path()
    private val bounds = RectF()
    private var radius = 0f

    /**
     * Corner radius in pixels; 0 draws square corners.
     */
    fun setRadius(radius: Int) {
        this.radius = radius.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (radius <= 0f) {
            super.onDraw(canvas)
            return
        }
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        // For example, a 200 x 100 view with radius 16 clips to that rectangle with 16 px corners.
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        // Saving first limits the clip to this image; restoring the count removes it for whatever
        // the canvas draws afterwards.
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
