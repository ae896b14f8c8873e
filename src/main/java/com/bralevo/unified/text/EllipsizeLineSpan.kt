/*
 * drawBackground stores the canvas clip edges in layoutLeft and layoutRight, and getSize and draw
 * then use those edges. Both edges stay 0 until a background pass has run.
 */
package com.bralevo.unified.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.style.LineBackgroundSpan
import android.text.style.ReplacementSpan

/**
 * Span that places ellipsis in the point where string doesn't fit into line.
 */
class EllipsizeLineSpan : ReplacementSpan(),
    LineBackgroundSpan {
    var layoutLeft = 0
    var layoutRight = 0
    override fun drawBackground(
        c: Canvas,
        p: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lnum: Int
    ) {
        val bounds = Rect()
        c.getClipBounds(bounds)
        layoutLeft = bounds.left
        layoutRight = bounds.right
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The span claims the full clip width, which is 0 before drawBackground has recorded any
        // bounds.
        return layoutRight - layoutLeft
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The text is drawn whole if it ends before the right edge. For example, at x=10 a width
        // of 80.3 rounds up to 81, and 91 < 100 fits.
        if (Math.ceil(paint.measureText(text, start, end).toDouble()) + x < layoutRight) {
            canvas.drawText(text ?: "", start, end, x, y.toFloat(), paint)
        } else {
            val ellipsisWidth = paint.measureText("\u2026")
            // Room is kept for the ellipsis. With layoutRight 100, x 10 and an 8 px ellipsis,
            // breakText fits as many characters as it can into 82 px, and the ellipsis is drawn
            // right after them.
            val availableWidth = layoutRight - x - ellipsisWidth
            val lastPosition = start + paint.breakText(text, start, end, true, availableWidth, null)
            canvas.drawText(text ?: "", start, lastPosition, x, y.toFloat(), paint)
            canvas.drawText("\u2026", x + paint.measureText(text, start, lastPosition), y.toFloat(), paint)
        }
    }
}
