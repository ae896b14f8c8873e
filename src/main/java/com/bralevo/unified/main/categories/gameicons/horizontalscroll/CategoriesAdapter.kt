/*
 * Shows category records as a horizontal list of CategoryItemView cells, sized so that `columns`
 * cells fill the parent's width. Each bind passes a record's category and gamesToShow to its view,
 * along with the shared style and login state. A click on a cell sends that record's category to
 * the listener, if one is set.
 */
package com.bralevo.unified.main.categories.gameicons.horizontalscroll

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.main.OnCategoryClickListener
import com.bralevo.unified.main.categories.gameicons.CategoryItemView
import com.bralevo.unified.main.categories.gameicons.CategoryRecord

class CategoriesAdapter(
    private val categories: List<CategoryRecord>,
    private val columns: Int,
    private val style: Style?,
    private val categoryClickListener: OnCategoryClickListener?,
    private val isLoggedIn: Boolean
) : RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val categoryItemView: CategoryItemView = itemView as CategoryItemView

        init {
            itemView.setOnClickListener {
                // The record is looked up from the holder's position at click time, not at
                // creation, because holders are reused for different positions.
                categoryClickListener?.onCategoryClicked(categories[adapterPosition].category)
            }
        }
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val categoryData = categories[position]
        // Binding needs a non-null style and throws here when the adapter was built with null.
        holder.categoryItemView.update(categoryData.category, categoryData.gamesToShow, style!!, isLoggedIn)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val card = CategoryItemView.newInstance(context, parent, style)

        // every view should take up 1 / columns from the RecyclerView's width
        val width = parent.width / columns

        (card.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Margins are taken out so that width plus margins equals one column's share. For
            // example, a 1080 px parent with 3 columns gives 360, and 8 px margins on each side
            // leave 344. Integer division drops any remainder, and `columns` must not be zero.
            this.width = width - rightMargin - leftMargin
        }

        return ViewHolder(card)
    }
}
