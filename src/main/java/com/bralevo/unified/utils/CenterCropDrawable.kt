/*
 * Wraps a drawable so it fills its bounds as a center crop. setBounds scales and centers the
 * source to cover the target, and draw clips to the target so the overflow stays hidden.
 */
package com.bralevo.unified.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

class CenterCropDrawable constructor(private val source: Drawable) : Drawable() {

    override fun draw(canvas: Canvas) {
        canvas.save()
        // save and restore keep this clip out of the caller's later drawing.
        canvas.clipRect(bounds)
        source.draw(canvas)
        canvas.restore()
    }

    override fun getOpacity(): Int = source.opacity

    override fun setAlpha(alpha: Int) {
        source.alpha = alpha;
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        source.colorFilter = colorFilter
    }

    override fun setBounds(bounds: Rect) {
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        val imgRect = RectF(
            0f,
            0f,
            if (source.intrinsicWidth > 0) source.intrinsicWidth.toFloat() else right.toFloat(),
            if (source.intrinsicHeight > 0) source.intrinsicHeight.toFloat() else bottom.toFloat()
        )
        val dstRect = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        // Scale the source so it covers the target bounds, cropping the overflow around the center
        val matrix = Matrix()
        matrix.setRectToRect(
            dstRect,
            imgRect,
            Matrix.ScaleToFit.CENTER
        )
        // Fitting dst inside img and then inverting gives the covering scale. A 100x50 image in
        // 0,0,200,200 fits at 0.25 with a 25 px shift, so the inverse yields -100,0,300,200.
        val inverseMatrix = Matrix()
        matrix.invert(inverseMatrix)
        inverseMatrix.mapRect(imgRect)

        source.setBounds(
            Math.round(imgRect.left),
            Math.round(imgRect.top),
            Math.round(imgRect.right),
            Math.round(imgRect.bottom)
        )
        super.setBounds(left, top, right, bottom)
    }

}
