package com.bralevo.unified.recycler

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import java.util.LinkedList

/**
 * While enabled by [setEnabled], [layoutItem] hides every laid out item and remembers it.
 * When [setEnabled] changes to false - all such items show again.
 */
class InvisibleItemLayouter : ItemLayouter<RecyclerView.LayoutManager>(null) {
    private var enabled: Boolean = false
    private val invisibleViewList = LinkedList<View>() as MutableList<View>

    /**
     * Disabled calls leave the view untouched, so views hidden earlier stay hidden until
     * setEnabled(false).
     */
    override fun layoutItem(section: Section<*>, itemView: View, absolutePosition: Int, sectionPosition: Int) {
        if (enabled) {
            itemView.visibility = View.INVISIBLE
            // The same view laid out twice is stored twice; restoring it twice is harmless.
            invisibleViewList.add(itemView)
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled

        // Items are shown again only on switching to false; enabling again starts with an empty
        // list.
        if (!enabled && !invisibleViewList.isEmpty()) {
            // Removing through the iterator empties the list while restoring, without a concurrent
            // modification error.
            invisibleViewList.iterator().apply {
                while (hasNext()) {
                    next().visibility = View.VISIBLE
                    remove()
                }
            }
        }
    }

}
