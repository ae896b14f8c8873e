/*
 * Row of dots showing which banner is current. setBannersCount rebuilds the children by inflating
 * one dot layout per banner, styled from the Style given earlier through setStyle. setSelected
 * then marks only the child at a given index. The dot layout comes from the first IndicatorView
 * attribute and defaults to banner_indocator_dot.
 */
package com.bralevo.unified.view.bannerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.utils.StyleHelper

class IndicatorView : LinearLayout {

    @LayoutRes
    private var indicatorDotLayout: Int = 0
    private lateinit var inflater: LayoutInflater

    @LayoutRes
    private var defaultIndicatorDotLayout = R.layout.banner_indocator_dot

    private var style: Style? = null

    constructor(context: Context) : super(context) {
        init(null, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, null)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int?) {
        inflater = LayoutInflater.from(context)

        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.IndicatorView,
            defStyle ?: 0,
            0
        )

        // Index 0 is the first attribute of the IndicatorView styleable; when that attribute is
        // absent, the default dot layout is used.
        indicatorDotLayout = array.getResourceId(0, defaultIndicatorDotLayout)

        // The typed array must be recycled after reading; the layout id has already been copied
        // out.
        array.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        orientation = HORIZONTAL
    }

    fun setStyle(style: Style?) {
        this.style = style
    }

    /**
     * Call setStyle before this, because style is applied to dots only when they are inflated. A
     * count of zero or less leaves the row empty.
     */
    fun setBannersCount(count: Int) {
        removeAllViews()

        if (count > 0) {
            for (i in 1..count) {
                // The root of the dot layout must be a BannerIndicatorDotView, or this cast throws
                // ClassCastException.
                val indicatorView = inflater.inflate(indicatorDotLayout, this, false) as BannerIndicatorDotView
                style?.let { StyleHelper.applyIndicatorCircleStyle(indicatorView, it) }
                addView(indicatorView)
            }
        }
    }

    /**
     * Each child is visited once, and an index outside 0 until childCount leaves every dot
     * unselected. With three dots and selected 1, only the middle dot is set.
     */
    fun setSelected(selected: Int) {
        val count = childCount
        if (count > 0) {
            var i = 0
            while (true) {
                val next = i + 1

                getChildAt(i).isSelected = i == selected

                if (next >= count) {
                    break
                }

                i = next
            }
        }
    }
}
