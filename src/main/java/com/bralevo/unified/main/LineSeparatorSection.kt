/*
 * Renders a single-row section that shows a styled separator line. The view holder inflates the
 * separator layout and applies the section style to the whole row. When the style defines a
 * separator:separator_image content style, that style is also applied to the separator view.
 */
package com.bralevo.unified.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.recycler.BaseViewHolder
import com.bralevo.unified.recycler.SingleRowSection
import com.bralevo.unified.utils.StyleHelper

class LineSeparatorSection(context: Context, private val style: Style) : SingleRowSection<LineSeparatorSection.ViewHolder>(context) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater
                .from(context)
                .inflate(R.layout.view_line_separator, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        internal val separator: View = itemView.findViewById(R.id.separator)

        /**
         * Styling runs once per holder at creation; bind does nothing, so the row never changes
         * with position.
         */
        init {
            StyleHelper.applyViewStyle(itemView, style)
            style.getContentStyle("separator:separator_image")?.also {
                StyleHelper.applyViewStyle(separator, it)
            }
        }

        override fun bind(position: Int) {

        }
    }

}
