/*
 * Holder base that keeps the last bound data in item and hands it to bindItem; the position-only
 * bind is disabled.
 */
package com.bralevo.unified.recycler

import android.view.View

abstract class ViewHolderWithData<Data>(itemView: View) : BaseViewHolder(itemView) {
    var item: Data? = null

    fun bind(data: Data, position: Int) {
        // Set before bindItem runs, so bindItem can already read item.
        item = data
        bindItem(data, position)
    }

    abstract fun bindItem(data: Data, position: Int)

    /**
     * Always throws; use bind(data, position) instead.
     */
    override fun bind(position: Int) {
        throw IllegalStateException("Use bind(Data data) instead")
    }
}
