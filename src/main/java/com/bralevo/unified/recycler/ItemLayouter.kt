package com.bralevo.unified.recycler

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 *  Helper class that handles item view bind representation
 */
abstract class ItemLayouter<Layout : RecyclerView.LayoutManager>(val layoutManager: Layout?) {

    /**
     * Calls for each laid out item
     */
    abstract fun layoutItem(section: Section<*>, itemView: View, absolutePosition: Int, sectionPosition: Int)
}
