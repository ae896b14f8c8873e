/*
 * Header row for an opened category in the fixed-columns layout. It inflates the header view and
 * sets the More button's visibility from a value the section holds. On bind it drops the top
 * margin when the style asks for height without a title, then binds the category.
 */
package com.bralevo.unified.main.openedcategory.fixedcolumns

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.main.OnCategoryClickListener
import com.bralevo.unified.recycler.SingleRowSection

class CategoryHeaderSectionFixedColumns(
        context: Context,
        private val category: Category,
        private val listener: OnCategoryClickListener,
        private val style: Style
) : SingleRowSection<CategoryHeaderViewHolder>(context) {

    /**
     * Read only in createViewHolder, so set it before the holder is created; later changes leave
     * existing views as they are.
     */
    private var moreButtonVisibility: Int = View.VISIBLE

    fun setMoreButtonVisibility(visibility: Int) {
        moreButtonVisibility = visibility
    }

    override fun bindViewHolder(viewHolder: CategoryHeaderViewHolder, position: Int) {
        // A null isHeightWithoutTitle throws, and the item's layout params must be
        // MarginLayoutParams or the cast fails.
        if (style.isHeightWithoutTitle!!) {
            val layoutParams = viewHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = 0
        }
        viewHolder.bind(category, position)
    }

    override fun createViewHolder(parent: ViewGroup): CategoryHeaderViewHolder {
        val view = inflater.inflate(R.layout.view_category_header_layout4, parent, false)
        view.findViewById<View>(R.id.more).visibility = moreButtonVisibility

        style.getContentStyle("button:more")

        return CategoryHeaderViewHolder(view, listener)
    }
}
