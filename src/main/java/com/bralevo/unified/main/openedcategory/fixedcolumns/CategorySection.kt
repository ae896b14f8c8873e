/*
 * A section of exactly one row that shows a single category as a CategoryItemView tile.
 * createViewHolder inflates the tile from the section's context, and bindViewHolder passes the
 * category to the holder. The holder then updates the tile with the section's style and makes a
 * click on it report that category.
 */
package com.bralevo.unified.main.openedcategory.fixedcolumns

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.main.OnCategoryClickListener
import com.bralevo.unified.recycler.AbstractSection
import com.bralevo.unified.recycler.ViewHolderWithData

class CategorySection(
        context: Context,
        private val category: Category,
        private val style: Style,
        private val categoryClickListener: OnCategoryClickListener?
) : AbstractSection<CategorySection.ViewHolder>(context) {

    inner class ViewHolder(itemView: View) : ViewHolderWithData<Category>(itemView) {

        /**
         * As an inner class it reads the section's style and listener. The click listener is
         * replaced on every bind, and a null listener makes clicks do nothing.
         */
        override fun bindItem(category: Category, position: Int) {
            (itemView as CategoryItemView).update(category, style)
            itemView.setOnClickListener {
                categoryClickListener?.onCategoryClicked(category)
            }
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun bindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(category, position)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = CategoryItemView.newInstance(context, parent)

        return ViewHolder(view)
    }
}
