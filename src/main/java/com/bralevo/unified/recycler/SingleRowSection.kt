/*
 * Base for sections that add exactly one full-width row; binding passes the section-relative
 * position, which is 0 for that row, to the holder's own bind.
 */
package com.bralevo.unified.recycler

import android.content.Context

abstract class SingleRowSection<VH : BaseViewHolder>(context: Context) : AbstractSection<VH>(context) {

    override fun getItemCount(): Int {
        return 1
    }

    override fun bindViewHolder(viewHolder: VH, position: Int) {
        viewHolder.bind(position)
    }

    override fun singleLine(): Boolean {
        return true
    }

    override fun spanSize(): Int {
        return 1
    }
}
