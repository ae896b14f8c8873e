package com.bralevo.unified.recycler

import android.view.ViewGroup

interface Section<VH : BaseViewHolder> {

    /**
     * Creates and returns view holder of proper type.
     */
    fun createViewHolder(parent: ViewGroup): VH

    /**
     * Binds viewholder's view to data at certain position.
     */
    fun bindViewHolder(viewHolder: VH, position: Int)

    /**
     * Returns the total number of items that this section represents.
     */
    fun getItemCount(): Int

    /**
     * Number of grid spans one item of this section occupies.
     */
    fun spanSize(): Int

    /**
     * Certifies if the item takes only 1 row (1 span for all width)
     */
    fun singleLine(): Boolean

    /**
     * Certifies if view, represented by this section should stay at top of the RecyclerView
     */
    var isSticky: Boolean

    /**
     * Observers get onDataSetChanged after any change to the section's items.
     */
    fun registerObserver(observer: Observer)

    /**
     * Undoes registerObserver; the observer gets no further notifications.
     */
    fun unRegisterObserver(observer: Observer)

    interface Observer {
        fun onDataSetChanged()
    }
}
