/*
 * Paints a RelativeLayout background from resource arrays as soon as the view is built. A single
 * color becomes a solid fill, several colors become a vertical linear gradient with stops from a
 * percentage array, and an empty color array falls back to a center-cropped splash drawable. All
 * three constructors call inflate, so subclasses already have this background when their own init
 * blocks run.
 */
package com.bralevo.unified.view

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.bralevo.unified.R
import com.bralevo.unified.utils.CenterCropDrawable

open class GradientBackgroundLayout : RelativeLayout {

    constructor(context: Context) : super(context) {
        inflate()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate()
    }

    private fun getColors():IntArray {
        val colors = resources.getIntArray(R.array.loading_view_bg_colors)
        return  colors
    }

    private fun getPositions() : FloatArray {
        // Stops are stored as whole percentages, so a stored 25 becomes a stop of 0.25.
        val colors = resources.getIntArray(R.array.loading_view_bg_positions)
        //convert from 0..100 to 0..1.0 range
        return colors.map{it / 100f}.toFloatArray()
    }

    private fun inflate() {
        val colors = getColors()
        val positions = getPositions()
        // The number of colors picks the branch: one gives a solid color, two or more give a
        // gradient, and zero gives the splash drawable.
        if(colors.size == 1){
            //if there is only one color
            setBackgroundColor(colors[0])
        } else if(colors.size > 1){
            //if there is gradient
            setGradient(colors, positions)
        } else {
            //default way is to set drawable
            val splashDrawable = resources.getDrawable(R.drawable.splash_screen_root_background)
            setBackground(CenterCropDrawable(splashDrawable))
        }
    }

    private fun setGradient(colors : IntArray, positions: FloatArray){
        // resize receives the drawable's current bounds, so the gradient is rebuilt for each new
        // size and always spans from top to bottom. LinearGradient requires the positions array to
        // be the same length as colors.
        val shaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                return LinearGradient(0f, 0f, 0f, height.toFloat(), colors, positions, Shader.TileMode.REPEAT)
            }
        }
        val paint = PaintDrawable()
        paint.shape = RectShape()
        paint.shaderFactory = shaderFactory
        background = paint
    }

}
