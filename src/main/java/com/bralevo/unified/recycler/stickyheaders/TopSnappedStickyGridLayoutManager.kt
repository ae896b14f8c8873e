/*
 * Replaces the default smooth scroll with a LinearSmoothScroller that snaps the target's top to
 * the list start. The start is moved down by the height of the pinned copy exposed by the parent
 * class.
 */
package com.bralevo.unified.recycler.stickyheaders

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.bralevo.unified.recycler.stickyheaders.exposed.StickyHeaderHandler

/**
 * Sticky grid whose smooth scrolls end with the target row at the top of the list, just below
 * the pinned section.
 */
class TopSnappedStickyGridLayoutManager(
        context: Context?,
        spanCount: Int,
        headerHandler: StickyHeaderHandler
) : StickyGridLayoutManager(context, spanCount, headerHandler) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START

            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                val stickyHeight = currentStickyViewHolder?.itemView?.height ?: 0
                // The height is read on each calculation. With a 48 px copy and a box starting at
                // 0, the target snaps to 48, just below the copy; with nothing pinned the shift is
                // 0.
                return super.calculateDtToFit(viewStart, viewEnd, boxStart + stickyHeight, boxEnd, snapPreference)
            }
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
