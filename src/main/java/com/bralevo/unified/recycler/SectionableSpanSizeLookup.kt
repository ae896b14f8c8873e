/*
 * Gives each row of a section whose singleLine() is true the full span count (3 of 3 in a 3-column
 * grid), and gives every other row one span.
 */
package com.bralevo.unified.recycler

import androidx.recyclerview.widget.GridLayoutManager

class SectionableSpanSizeLookup(
        private val adapter: SectionableRecyclerAdapter,
        private val layoutManager: GridLayoutManager
):  GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return if (adapter.getViewType(position).singleLine()) {
            layoutManager.spanCount
        } else {
            1
        }
    }
}
