package com.bralevo.unified.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import com.bralevo.unified.commons.AndroidUtils

/**
 * ProgressIndicator, supporting multiple sections.
 * Sections are filled one by one, as progress goes 0-100%.
 * Each section is animated according to position-specific interpolator.
 * Each section is allowed to have different color.
 * Background color outside the sections is supported - it's visible in the remaining free space.
 * Corner radius supported.
 * All measurements are relative - total value is always mapped to 100%, taking space occupied by sections relative to total.
 *
 */
class MultipleProgressView : View {

    /**
     * Sections for multiple progress bars
     * Each section represents one progress bar
     */
    private var sections = longArrayOf()

    /**
     * Total value, corresponds to 100%
     */
    private var total: Long = 0

    /**
     * Optional, one for each section, custom animation interpolator
     */
    private val interpolators = SparseArray<Interpolator>()
    private var colors: IntArray? = null

    private var backgroundColor: Int = 0

    private var cornerRadius: Int = 0

    /**
     * Constructor for creating the view in code.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    var alphaCustom : Float = 1f
    var openPosition: Float = 0f
        /**
         * Position from 0 to 1.
         * All sections will have their interpolator called with this position to calculate size.
         *
         */
        set(value) {
            field = value
            invalidate()
        }
    private val paint = Paint()

    internal var path = Path()

    private fun init() {
        // The rounded clip path needs the real size, so it is built once at the first layout and
        // the listener removes itself; later size changes don't rebuild it.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                val w = this@MultipleProgressView.width
                val h = this@MultipleProgressView.height
                path.addRoundRect(
                    RectF(0f, 0f, w.toFloat(), h.toFloat()),
                    AndroidUtils.dpToPx(context, cornerRadius).toFloat(), AndroidUtils.dpToPx(context, cornerRadius).toFloat(), Path.Direction.CW
                )
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        paint.isAntiAlias = true
        // Everything after this is clipped to the rounded path.
        canvas.clipPath(path)
        super.onDraw(canvas)
        paint.color = backgroundColor
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint!!)
        var offset = 0f
        var i = 0
        val n = sections.size
        //draw progress bars one by one
        while (i < n) {
            // Each section gets its share of the width, e.g. section 30 of total 120 on 400 px
            // gives 100 px, then is scaled by its interpolator at openPosition.
            var sectionSize: Float = sections.get(i).toFloat()/total * width
            sectionSize *= interpolators[i].getInterpolation(openPosition)
            // colors needs at least as many entries as sections, and total must be nonzero.
            val color = colors!!.get(i)
            paint.color = color
            // The alpha applies to sections only; the background rect is drawn before it is set.
            paint.alpha = (alphaCustom * 255f).toInt()
            canvas.drawRect(offset, 0f, offset + sectionSize, height.toFloat(), paint!!)
            // Sections are laid left to right with no gap; any width left over shows
            // backgroundColor.
            offset += sectionSize
            i++
        }
    }

    /**
     * Stores the color for onDraw instead of setting the View background.
     */
    override fun setBackgroundColor(color: Int) {
        this.backgroundColor = color
    }

    fun setColors(vararg colors: Int) {
        this.colors = colors
    }

    fun setCornerRadius(radius: Int) {
        this.cornerRadius = radius
    }

    fun setInterpolator(section: Int, interpolator: Interpolator) {
        interpolators!!.put(section, interpolator)
    }

    /**
     * Set size of each section
     * @param values
     */
    fun setSections(vararg values: Long) {
        this.sections = values
        var i = 0
        val n = values.size
        while (i < n) {
            // Interpolators set beforehand for an index are kept; only missing ones get the
            // default.
            if (interpolators.get(i) == null) {
                interpolators.put(i, DEFAULT_INTERPOLATOR)
            }
            i++
        }
        invalidate()
    }

    /**
     * Set total progress, corresponds to 100%
     * @param total
     */
    fun setTotal(total: Long) {
        // Does not invalidate, so the new total shows on the next redraw.
        this.total = total
    }

    companion object {
        private val DEFAULT_INTERPOLATOR = AccelerateDecelerateInterpolator()
    }
}
