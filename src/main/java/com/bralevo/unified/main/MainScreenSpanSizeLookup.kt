package com.bralevo.unified.main

import androidx.recyclerview.widget.GridLayoutManager

import com.bralevo.unified.recycler.SectionableRecyclerAdapter

class MainScreenSpanSizeLookup(
    private val adapter: SectionableRecyclerAdapter,
    private val layoutManager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {

    /**
     * Single-line view types fill the row. For example, with spanCount 3 they return 3, while
     * other types return their own spanSize.
     */
    override fun getSpanSize(position: Int): Int {
        val viewType = adapter.getViewType(position)
        return if (viewType.singleLine())
            layoutManager.spanCount
        else
            viewType.spanSize()
    }
}
