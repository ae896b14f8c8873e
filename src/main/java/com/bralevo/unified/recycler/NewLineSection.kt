package com.bralevo.unified.recycler

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Empty single row item used to start a new line
 */
class NewLineSection(context: Context) : SingleRowSection<BaseViewHolder>(context) {

    /**
     * A bare empty View with no data to bind; it only takes up its own row to force a line break.
     */
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        val view = View(context)
        return object : BaseViewHolder(view) {
            override fun bind(position: Int) {
            }
        }
    }
}
