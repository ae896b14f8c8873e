package com.bralevo.unified.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Helper class for unified adding separators to the lists.
 */
class ListDecorationUtils {


    class SpaceItemDecoration(val spaceInPx: Int, val orientation: Int = RecyclerView.VERTICAL) : RecyclerView.ItemDecoration()

    companion object {

        /**
         * Adds spacing item decoration to the receiver [RecyclerView].
         *
         * @param list          list to decorate
         * @param spaceInPx     size of the spacing in pixels
         * @param orientation   orientation of the spacing
         * @param startOffset   add calculated spacing to the padding
         */
        fun addDividers(
                list: RecyclerView,
                spaceInPx: Int,
                orientation: Int = RecyclerView.VERTICAL,
                startOffset: Boolean = true
        ) {
            // A zero spacing adds neither a decoration nor padding, so the list keeps its own
            // padding and clipping.
            if (spaceInPx == 0) {
                return
            }
            list.addItemDecoration(SpaceItemDecoration(spaceInPx, orientation))
            if (startOffset) {
                // Padding is only visible spacing before the first item if children may draw into
                // it, so clipping is switched off first.
                list.clipToPadding = false
                when (orientation) {
                    // This replaces all four paddings, clearing any set in layout. An orientation
                    // other than HORIZONTAL or VERTICAL keeps the old padding but still has
                    // clipping off.
                    RecyclerView.HORIZONTAL -> list.setPadding(spaceInPx, 0, 0, 0)
                    RecyclerView.VERTICAL -> list.setPadding(0, spaceInPx, 0, 0)
                }
            }
        }
    }
}
