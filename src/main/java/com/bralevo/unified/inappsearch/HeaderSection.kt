/*
 * Renders a single header row with a title label. createViewHolder inflates the header layout and
 * wraps it in a ViewHolder, whose init styles the title once. bindViewHolder then sets the title
 * text on each bind. Subclasses call super.bindViewHolder and add to the same row.
 */
package com.bralevo.unified.inappsearch

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.recycler.BaseViewHolder
import com.bralevo.unified.recycler.SingleRowSection
import com.bralevo.unified.utils.StyleHelper

open class HeaderSection(context: Context, private val title: String, private val style: Style?) :
    SingleRowSection<HeaderSection.ViewHolder>(context) {

    override fun bindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.title.text = title
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        inflater.inflate(R.layout.view_header_section, parent, false).let {
            ViewHolder(it)
        }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * The view is found by id and then cast, so a view of another type at that id throws.
         */
        internal var title: TextView = itemView.findViewById<View>(R.id.title) as TextView

        /**
         * Styling runs once per holder rather than per bind, since it reads only the section's
         * fixed style.
         */
        init {
            StyleHelper.applyLabelStyle(title, style)
        }

        override fun bind(position: Int) {
        }

    }
}
