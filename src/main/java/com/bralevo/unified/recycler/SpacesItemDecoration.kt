/*
 * Reserves the same fixed space around every item, whatever its position or the layout state.
 * Facing margins add up, so top 8 and bottom 8 leave 16 px between rows.
 */
package com.bralevo.unified.recycler

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item the same margins, in pixels, on each of its four sides.
 */
class SpacesItemDecoration(
        private val left: Int,
        private val right: Int,
        private val top: Int,
        private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Rect.set takes its sides in the order left, top, right, bottom.
        outRect.set(left, top, right, bottom)
    }
}
