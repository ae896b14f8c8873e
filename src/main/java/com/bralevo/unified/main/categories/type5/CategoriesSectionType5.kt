/*
 * Shows a single section row with a localized heading above a horizontal list of type5 category
 * items. The holder sets itself up once: it finds the list and title views, makes the list
 * horizontal, and applies the title text, section background and title label style from the
 * optional Style. Each bind then swaps a new type5 CategoriesAdapter into the list, built from the
 * same categories, listener and style.
 */
package com.bralevo.unified.main.categories.type5

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.main.OnCategoryClickListener
import com.bralevo.unified.recycler.NestedRecyclerViewHolder
import com.bralevo.unified.recycler.SingleRowSection
import com.bralevo.unified.utils.StyleHelper

class CategoriesSectionType5(
    context: Context,
    private val categories: List<Category>,
    private val listener: OnCategoryClickListener,
    private val style: Style?
) : SingleRowSection<CategoriesSectionType5.ViewHolder>(context) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_categories_section_type5, parent, false)
        )

    override fun bindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(categories)
    }

    inner class ViewHolder(
        itemView: View
    ) : NestedRecyclerViewHolder(itemView) {

        /**
         * The inflated layout must contain a RecyclerView with id `list`.
         */
        override val nestedRecyclerView: RecyclerView = itemView.findViewById(R.id.list)
        private val title: TextView

        init {
            nestedRecyclerView.apply {
                isNestedScrollingEnabled = false
                // Items run left to right, since reverseLayout is false.
                layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            }

            title = itemView.findViewById(R.id.section_name)
            // The title text and styling do not depend on position or data, so they are set once
            // here and survive holder reuse.
            title.text = I18N.get("LOBBY_MAIN_SCREEN_CATEGORIES")
            // When no style is given, the helper receives a null background color.
            StyleHelper.setViewBackground(itemView, style?.backgroundColor)
            StyleHelper.applyLabelStyle(title,style?.getContentStyle("label:section_title"))
        }

        fun bind(categories: List<Category>) {
            val adapter = CategoriesAdapter(
                categories,
                listener,
                style
            )

            // A fresh adapter is installed on every bind, sharing this section's listener and
            // style.
            nestedRecyclerView.swapAdapter(adapter, false)
        }

        override fun bind(position: Int) {
            // Not needed
        }
    }
}
