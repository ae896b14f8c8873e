/*
 * Shows category records as clickable tiles in a recycler section, each drawn by a
 * CategoryItemView using the section's shared item style. A tap reports the category of the record
 * the holder was last bound to, passing it to the optional listener.
 */
package com.bralevo.unified.main.categories.gameicons

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.main.OnCategoryClickListener
import com.bralevo.unified.recycler.ArraySection
import com.bralevo.unified.recycler.ViewHolderWithData

class CategoriesSectionWithGameIcons(
        context: Context,
        data: List<CategoryRecord>,
        private val spanSize: Int,
        sectionStyle: Style,
        private val listener: OnCategoryClickListener?,
        private val loginState: Boolean) : ArraySection<CategoryRecord, CategoriesSectionWithGameIcons.ViewHolder>(context, data.toMutableList()) {

    /**
     * Looked up once per section; view creation and binding both dereference it with !!, so a
     * section style without this entry makes them throw.
     */
    private val itemStyle: Style? = sectionStyle.getContentStyle("tile_category:category_tile")

    inner class ViewHolder(itemView: View) : ViewHolderWithData<CategoryRecord>(itemView) {

        private var boundPosition = 0

        init {
            itemView.setOnClickListener {
                listener?.onCategoryClicked(getItem(boundPosition).category)
            }
        }

        override fun bindItem(category: CategoryRecord, position: Int) {
            // Updated on each bind so the click handler, set once in init, follows the holder as
            // it is recycled to other positions.
            boundPosition = position
            val itemView = itemView as CategoryItemView
            itemView.update(category.category, category.gamesToShow, itemStyle!!, loginState)
        }
    }

    override fun spanSize(): Int {
        return spanSize
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(CategoryItemView.newInstance(context, parent, itemStyle!!))
    }
}
