/*
 * Supplies a single-row section whose only view is a horizontal RecyclerView of category badges.
 * The section picks its container layout from the style id. Its holder configures the nested list
 * once, at construction. On each bind it builds a fresh CategoriesAdapter for the category list
 * and swaps it in.
 */
package com.bralevo.unified.main.categories.badges.vertical

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.main.OnCategoryClickListener
import com.bralevo.unified.recycler.NestedRecyclerViewHolder
import com.bralevo.unified.recycler.SingleRowSection
import com.bralevo.unified.utils.StyleHelper

/**
 * A null context throws here because of the non-null assertion.
 */
class CategoriesSectionBadgesVertical(context: Context?,
                                      private val categories: List<Category>,
                                      private val style: Style?,
                                      private val styleId: String,
                                      private val listener: OnCategoryClickListener) : SingleRowSection<CategoriesSectionBadgesVertical.ViewHolder>(context!!) {

    public override fun bindViewHolder(viewHolder: CategoriesSectionBadgesVertical.ViewHolder, position: Int) {
        viewHolder.bind(categories)
    }

    public override fun createViewHolder(parent: ViewGroup): CategoriesSectionBadgesVertical.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayout(style), parent, false)
        return ViewHolder(view)
    }

    @LayoutRes
    private fun getLayout(style: Style?): Int {
        // The type3 layout stays when there is no style or the id matches neither badge variant.
        var result = R.layout.view_categories_section_type3
        if (style != null) {
            when (styleId) {
                "grid_game:categories_menu_badges_vertical_big" -> result = R.layout.view_categories_section_badge_vertical_big
                "grid_game:categories_menu_badges_vertical_small" -> result = R.layout.view_categories_section_badge_vertical_small
            }
        }
        return result
    }

    inner class ViewHolder(itemView: View) : NestedRecyclerViewHolder(itemView) {
        /**
         * The inflated root must itself be a RecyclerView for this cast. Nested scrolling is off
         * so the outer list takes the scroll.
         */
        override val nestedRecyclerView: RecyclerView = (itemView as RecyclerView).apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

            StyleHelper.applyViewStyle(this, style)
        }

        fun bind(categories: List<Category>) {
            val adapter = CategoriesAdapter(categories, style, styleId, listener)
            // Passing false keeps the existing item views rather than recycling them all, and the
            // range notification then has every item rebound with the new adapter.
            nestedRecyclerView.swapAdapter(adapter, false)
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }

        override fun bind(position: Int) {
        }
    }
}
