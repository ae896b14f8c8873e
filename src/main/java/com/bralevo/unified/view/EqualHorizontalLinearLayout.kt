package com.bralevo.unified.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.children
import androidx.core.view.marginEnd
import androidx.core.view.marginStart

class EqualHorizontalLinearLayout : LinearLayout {

    /**
     * Visible child views, sorted by measured width.
     * Used to size a child to the width of the longest child view
     * if that width is smaller than parent width.
     */
    lateinit var allViews: List<View>

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Calculates child view width.
     *
     * @param child child view.
     * @param widthMeasureSpec parent horizontal space requirements as imposed by its parent.
     *
     * @return child view width considering given parent space.
     */
    private fun calculateChildWidth(child: View, widthMeasureSpec: Int): Int {

        // A child measured at or below its minimum keeps the minimum and is not stretched to the
        // shared width.
        if (child.measuredWidth <= child.minimumWidth) {
            // child is not wider than its minimum, so keep the minimum width
            return child.minimumWidth
        }

        val parentWidth = getParentMeasuredWidth(widthMeasureSpec)

        // if width of the longest element less than middle parent width,
        // then find middle real width of element.
        var correctSubViewWidth = if (allViews.last().measuredWidth <= (parentWidth / allViews.size)
        ) {
            allViews.last().measuredWidth
        } else {
            // get middle parent size
            (parentWidth - this.paddingStart - this.paddingEnd) / allViews.size - child.marginStart
        }

        // The shared width never goes below the child's own minimum width, even when the parent is
        // too narrow.
        if (correctSubViewWidth < child.minimumWidth) {
            correctSubViewWidth = child.minimumWidth
        }
        return correctSubViewWidth
    }

    /**
     * Counts all children width, left and right padding, margins.
     *
     * @return sum of widths of all visible children, margins and padding.
     */
    private fun getAllChildMeasureWidth(): Int {
        return allViews
            .fold(0) { acc, child ->
                acc + child.measuredWidth +
                        child.marginEnd +
                        child.marginStart
            } + paddingEnd + paddingStart
    }

    /**
     * Calculates the height of this layout from the height spec or, if it is not fixed,
     * from the tallest child view plus top and bottom padding.
     *
     * @param heightMeasureSpec parent vertical space requirements as imposed by its parent.
     *
     * @return height of this layout including top and bottom padding.
     */
    private fun getFromMeasureSpeckHeight(heightMeasureSpec: Int): Int {
        var neededHeightView = 0
        // An EXACTLY spec of size 0 is not used as the height; the height then comes from the
        // children.
        return if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY && View.MeasureSpec.getSize(
                heightMeasureSpec
            ) != 0
        ) {
            // this parent  with a fixed value, which means the max height
            View.MeasureSpec.getSize(heightMeasureSpec)
        } else {
            children.forEach { child ->
                if (child.measuredHeight > neededHeightView) {
                    neededHeightView = child.measuredHeight
                }
            }
            if (neededHeightView != 0) {
                // it is normal measureSpeck
                neededHeightView + this.paddingTop + this.paddingBottom
            } else {
                // no child has a measured height, fall back to the minimum heights
                children.forEach { child ->
                    if (child.minimumHeight > neededHeightView) {
                        neededHeightView = child.minimumHeight
                    }
                }
                neededHeightView + this.paddingTop + this.paddingBottom
            }
        }
    }

    /**
     * Calculates parent width from [widthMeasureSpec].
     *
     * @param widthMeasureSpec parent horizontal space requirements as imposed by its parent.
     *
     * @return parent width based on [widthMeasureSpec].
     */
    private fun getParentMeasuredWidth(widthMeasureSpec: Int): Int {
        return if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // this parent with a fixed or maximum value, so that value is a measure
            MeasureSpec.getSize(widthMeasureSpec)
        } else {
            (parent as View).measuredWidth
        }
    }

    /**
     * Measures each child with [MeasureSpec.AT_MOST] mode and fill [allViews] based on children widths after measurement.
     *
     * @param widthMeasureSpec parent horizontal space requirements as imposed by its parent.
     * @param heightMeasureSpec parent vertical space requirements as imposed by its parent.
     */
    private fun initList(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val localList = this.children
            .toMutableList()
            .filter { it.visibility == View.VISIBLE }
        // Children are first measured AT_MOST the parent width so their natural widths are known
        // before the equal width is chosen.
        localList.forEach { measureChild(it, MeasureSpec.makeMeasureSpec(getParentMeasuredWidth(widthMeasureSpec),
            MeasureSpec.AT_MOST), heightMeasureSpec) }
        // The list is rebuilt after measuring so the sort uses the new widths. last() is then the
        // widest visible child, which calculateChildWidth relies on.
        allViews = this.children
            .toMutableList()
            .filter { it.visibility == View.VISIBLE }
            .sortedBy { it.measuredWidth }
            .toMutableList()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        initList(widthMeasureSpec, heightMeasureSpec)
        // With a zero parent width the equal share would be zero, so children keep the widths from
        // the first pass.
        if (getParentMeasuredWidth(widthMeasureSpec) != 0) {
            this.children
                .toMutableList()
                .filter { it.visibility == View.VISIBLE }
                .forEach { child ->
                    val heightSpeck =
                        View.MeasureSpec.getSize(heightMeasureSpec) // full parent height
                    child.measure(
                        MeasureSpec.makeMeasureSpec(calculateChildWidth(child, widthMeasureSpec), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(
                            heightSpeck,
                            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) MeasureSpec.UNSPECIFIED else MeasureSpec.AT_MOST
                        )
                    )
                }
        }
        // if this has MeasureSpec.EXACTLY, we send the width that known
        val finalMeasuredWidth =
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
                MeasureSpec.getSize(widthMeasureSpec)
            } else {
                // Without an exact width, this layout is as wide as its visible children plus
                // their margins and its own padding.
                getAllChildMeasureWidth()
            }
        val finalMeasureHeight = getFromMeasureSpeckHeight(heightMeasureSpec)
        setMeasuredDimension(finalMeasuredWidth, finalMeasureHeight)
    }
}
