/*
 * Fills the whole view with a dim colour from resources, leaving an undimmed rounded hole over the
 * rectangle passed to clipRect.
 */
package com.bralevo.unified.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.View
import com.bralevo.unified.R

class DimmedView : View {
    private var rect: RectF? = null
    private var color = 0
    /**
     * Corner radius of the hole, in pixels.
     */
    private val radius = resources.getDimension(R.dimen.phone_4dp_w)

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        color = resources.getColor(R.color.dimmed_view_color)
    }

    /**
     * Keeps the given rectangle object, in this view's coordinates, and does not invalidate, so
     * the hole appears only on the next draw.
     */
    fun clipRect(rect: RectF) {
        this.rect = rect
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (rect != null) {
            val path = Path()
            path.addRoundRect(rect!!, radius, radius, Path.Direction.CW)
            // DIFFERENCE removes the rounded rectangle from the clip, so the drawColor below
            // paints everything except the hole.
            canvas.clipPath(path, Region.Op.DIFFERENCE)
        }
        canvas.drawColor(color)
    }
}
