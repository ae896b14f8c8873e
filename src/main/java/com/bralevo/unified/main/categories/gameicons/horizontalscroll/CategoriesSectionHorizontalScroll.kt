/*
 * Shows one section row whose root view is a horizontal RecyclerView of category tiles. When the
 * holder is built, it sets the nested list's orientation and, if the section style asks for it, a
 * fixed height. Every bind builds a new CategoriesAdapter from the section's records, column
 * count, tile style, click listener and login flag. The listener is read only at bind time, so it
 * must be set before binding for clicks to reach it.
 */
package com.bralevo.unified.main.categories.gameicons.horizontalscroll

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.main.OnCategoryClickListener
import com.bralevo.unified.main.categories.gameicons.CategoryRecord
import com.bralevo.unified.recycler.NestedRecyclerViewHolder
import com.bralevo.unified.recycler.SingleRowSection

class CategoriesSectionHorizontalScroll(
    context: Context?,
    private val categories: List<CategoryRecord>,
    private val columns: Int,
    private val sectionStyle: Style,
    private val isLoggedIn: Boolean
) : SingleRowSection<CategoriesSectionHorizontalScroll.ViewHolder>(context!!) {

    /**
     * The tile style is looked up once, at construction. Each adapter receives it, and that
     * adapter's binding throws if it is null.
     */
    private val itemStyle = sectionStyle.getContentStyle("tile_category:category_tile")

    /**
     * Each adapter created in bind captures this value. Changing it afterwards takes effect only
     * on the next bind.
     */
    var categoryClickListener: OnCategoryClickListener? = null

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_categories_section_horizontal_scroll_game_icons, parent, false)
        )

    override fun bindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(categories)
    }

    inner class ViewHolder(
        itemView: View
    ) : NestedRecyclerViewHolder(itemView) {

        /**
         * The inflated layout's root must itself be a RecyclerView, or the cast throws. Nested
         * scrolling is turned off so this list does not take part in its parent's nested scroll.
         */
        override val nestedRecyclerView: RecyclerView =
            (itemView as RecyclerView).apply {
                this.isNestedScrollingEnabled = false
                this.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                // isHeightWithoutTitle must be non-null. When it is true, the dimension value
                // replaces whatever height the layout declared.
                if (sectionStyle.isHeightWithoutTitle!!) {
                    val heightWhenTitleIsHidden =
                        resources.getDimensionPixelSize(R.dimen.opened_category_horizontal_scroll_without_title_height)
                    this.layoutParams.height = heightWhenTitleIsHidden
                }
            }

        /**
         * The parameter shadows the section's field, but bindViewHolder always passes that same
         * list.
         */
        fun bind(categories: List<CategoryRecord>) {
            val adapter = CategoriesAdapter(
                categories,
                columns,
                itemStyle,
                categoryClickListener,
                isLoggedIn
            )
            // A new adapter is installed on every bind. Passing false tells RecyclerView not to
            // recycle the existing item views up front.
            nestedRecyclerView.swapAdapter(adapter, false)
        }

        override fun bind(position: Int) {
            // Not needed
        }
    }
}
