/*
 * Builds a single-row footer section that inflates a footer bar layout with the given bottom
 * padding and a span size read from resources.
 */
package com.bralevo.unified.main.footer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bralevo.unified.R
import com.bralevo.unified.footer.FooterBarLayout
import com.bralevo.unified.recycler.BaseViewHolder
import com.bralevo.unified.recycler.SingleRowSection

class FooterSection(
    context: Context,
    private val sectionBottomPadding: Int = 0,
    val isAllowedOnScreen: (() -> Boolean) = { true }
) : SingleRowSection<FooterSection.ViewHolder>(context) {

    private val spanSize = context.resources.getInteger(R.integer.view_footer_single_row)

    override fun spanSize(): Int {
        return spanSize
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.footer_section, parent, false) as FooterBarLayout
        val footer = view.findViewById(R.id.footer) as FooterBarLayout
        // isAllowedOnScreen is evaluated only here, when the holder is created, so later changes
        // in its result do not reach rows that already exist.
        footer.visibleOnCurrentScreen = isAllowedOnScreen()
        view.setPadding(0, 0, 0, sectionBottomPadding)
        return ViewHolder(view)
    }

    inner class ViewHolder(footerBarLayout: FooterBarLayout) : BaseViewHolder(footerBarLayout) {

        /**
         * The footer has no per-position data, so binding leaves the inflated view as created.
         */
        override fun bind(position: Int) {
            //nothing
        }

    }

}
