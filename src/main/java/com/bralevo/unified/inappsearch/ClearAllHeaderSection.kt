/*
 * Extends the titled header row with a clear view that is set up only when a clear-all style is
 * given, and a tap on that view is forwarded to the delete-recently listener.
 */
package com.bralevo.unified.inappsearch

import android.content.Context
import android.view.View
import android.widget.TextView

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.utils.StyleHelper

class ClearAllHeaderSection(
    context: Context,
    title: String,
    style: Style?,
    private val clearAllStyle: Style?,
    private val deleteRecentlyListener: SearchContract.DeleteRecentlyListener?
) : HeaderSection(context, title, style) {

    override fun bindViewHolder(viewHolder: ViewHolder, position: Int) {
        super.bindViewHolder(viewHolder, position)
        // Without a clear-all style, nothing here shows, styles or wires the clear view.
        clearAllStyle?.let {
            holderClearView(viewHolder).apply {
                visibility = View.VISIBLE
                StyleHelper.applyButtonStyle(this, it)

                // With a null listener the tap does nothing.
                setOnClickListener { deleteRecentlyListener?.onDeleteAllRecently() }
            }
        }
    }

    private fun holderClearView(viewHolder: ViewHolder): TextView =
        viewHolder.itemView.findViewById(R.id.clear)

}
