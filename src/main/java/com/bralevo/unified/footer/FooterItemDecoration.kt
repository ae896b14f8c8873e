/*
 * Pushes the last adapter item of a RecyclerView, treated as a footer, down to the bottom of the
 * visible area when the content is shorter than the list. getItemOffsets finds the footer by
 * position and asks calculateTopOffset for the free space. That space is the list height minus the
 * measured footer height and the lowest bottom of the other laid-out children plus the app bar's
 * scroll range. It is then corrected by how far the app bar has collapsed and applied as a top
 * inset, a translation, or both, depending on notUseFooterOffset.
 */
package com.bralevo.unified.footer

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils

class FooterItemDecoration : RecyclerView.ItemDecoration {
    companion object {
        private const val LOG_TAG = "FooterItemDecoration"
    }

    private val appBarLayout: AppBarLayout
    /**
     * When true, the footer is only translated and no top inset is reserved. It stays false with
     * the one-argument constructor.
     */
    private var notUseFooterOffset = false

    constructor(appBarLayout: AppBarLayout) : super() {
        this.appBarLayout = appBarLayout
    }

    constructor(appBarLayout: AppBarLayout, notUseFooterOffset: Boolean) : super() {
        this.appBarLayout = appBarLayout
        this.notUseFooterOffset = notUseFooterOffset
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Throws if no adapter is set. The footer is the item at itemCount - 1.
        val itemCount = parent.adapter!!.itemCount
        if (isFooter(parent, view, itemCount)) {
            // Fewer laid-out children than items means not every item is on screen, so no space is
            // added.
            var topOffset: Int = if (parent.childCount < itemCount) 0 else calculateTopOffset(parent, view, itemCount)
            val behavior = appBarLayoutBehavior
            if (topOffset > 0 && behavior != null) {
                // topAndBottomOffset is zero or negative as the bar collapses, so this is the
                // collapsed distance as a positive number. Example: free space 250 with the bar
                // collapsed by 80 gives topOffset 170. The footer is translated by 170 when
                // notUseFooterOffset is set, otherwise by 80 on top of a 170 inset.
                val appBarLayoutOffset = -behavior.topAndBottomOffset
                topOffset -= appBarLayoutOffset
                view.translationY = (if (notUseFooterOffset) topOffset else appBarLayoutOffset).toFloat()
            } else {
                // A footer view translated on an earlier pass would otherwise keep that shift.
                view.translationY = 0f
            }

            if (notUseFooterOffset) return

            // Moves the view's top edge as well as reserving the same space through outRect.
            view.top = topOffset
            outRect.set(0, topOffset, 0, 0)
        }
    }

    private fun isFooter(parent: RecyclerView, view: View, itemCount: Int): Boolean {
        return parent.getChildAdapterPosition(view) == itemCount - 1
    }

    // Free space left above the footer so that it is pushed to the bottom of the list.
    private fun calculateTopOffset(parent: RecyclerView, footerView: View, itemCount: Int): Int {
        val footerHeight = getMeasuredFooterHeight(parent, footerView)
        val itemsHeight = visibleChildrenHeightWithoutFooter(parent, itemCount)
        // Example: height 1000, children reaching 400 plus a scroll range of 200 gives 600, and a
        // 150 footer leaves 250. A negative result is clamped to 0.
        val topOffset = parent.height - itemsHeight - footerHeight
        return if (topOffset < 0) 0 else topOffset
    }

    private fun visibleChildrenHeightWithoutFooter(parent: RecyclerView, itemCount: Int): Int {
        var y = 0
        var i = 0
        // Stops one short of the last child, which is taken to be the footer. With no children max
        // is -1, the loop is skipped, and only the scroll range is returned.
        val max = Math.min(parent.childCount, itemCount) - 1
        while (i < max) {
            val view: View = parent.getChildAt(i)
            var bottom = view.bottom
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                bottom += layoutParams.bottomMargin
            }
            // Keeps the largest bottom edge, margin included, rather than summing heights.
            if (bottom > y) {
                y = bottom
            }
            i++
        }

        // Counts the space the app bar can give up by collapsing as already used.
        y += appBarLayout.totalScrollRange

        return y
    }

    private fun getMeasuredFooterHeight(parentView: RecyclerView, footerView: View): Int {
        val params = footerView.layoutParams as RecyclerView.LayoutParams

        val height: Int
        val widthSpec: Int
        // A footer that has already been laid out keeps its real height and gets no extra.
        if (footerView.height != 0) {
            height = footerView.height
            widthSpec = 0
        } else {
            val width = parentView.width
            val childWidthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(
                width,
                parentView.layoutManager!!.widthMode,
                parentView.paddingLeft + parentView.paddingRight + params.leftMargin + params.rightMargin,
                params.width,
                parentView.layoutManager!!.canScrollHorizontally()
            )
            val parentHeight:Int = parentView.height
            // Parent mode 0 is MeasureSpec.UNSPECIFIED, so the footer can report its natural
            // height.
            val childHeightSpec:Int = RecyclerView.LayoutManager.getChildMeasureSpec(
                parentHeight,
                0,
                parentView.paddingTop + parentView.paddingBottom + params.topMargin + params.bottomMargin,
                params.height,
                parentView.layoutManager!!.canScrollVertically()
            )
            footerView.measure(childWidthSpec, childHeightSpec)
            height = footerView.measuredHeight
            // On tablets, twice footer_icons_margin is stored in widthSpec and added to the
            // returned height.
            if (AndroidUtils.isTablet(parentView.context))
                widthSpec = parentView.resources.getDimensionPixelOffset(R.dimen.footer_icons_margin) * 2
            else
                widthSpec = 0
        }

        return height + widthSpec
    }

    /**
     * Returns null unless the app bar sits in a CoordinatorLayout with an AppBarLayout.Behavior.
     * When it is null, getItemOffsets skips the collapse correction and clears the translation.
     */
    private val appBarLayoutBehavior: AppBarLayout.Behavior?
        get() {
            val params: ViewGroup.LayoutParams = appBarLayout.layoutParams
            if (params is CoordinatorLayout.LayoutParams) {
                val behavior: CoordinatorLayout.Behavior<*>? = params.behavior
                if (behavior is AppBarLayout.Behavior) {
                    return behavior
                }
            }
            return null
        }
}
