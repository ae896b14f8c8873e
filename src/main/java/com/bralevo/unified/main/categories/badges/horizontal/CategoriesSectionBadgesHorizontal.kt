/*
 * Supplies a single-row section whose only item view is itself a horizontal RecyclerView of
 * category buttons. createViewHolder inflates that RecyclerView, and the holder's init gives it a
 * horizontal LinearLayoutManager, applies sectionStyle and parses the button colors once.
 * bindViewHolder then installs a new CategoriesAdapter over the whole categories list, passing the
 * same style, colors and listener.
 */
package com.bralevo.unified.main.categories.badges.horizontal

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
 * The context must be non-null, because the !! in the superclass call throws on null.
 */
class CategoriesSectionBadgesHorizontal(
    context: Context?,
    private val categories: List<Category>,
    private val sectionStyle: Style,
    private val listener: OnCategoryClickListener
) : SingleRowSection<CategoriesSectionBadgesHorizontal.ViewHolder>(context!!) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_categories_section_layout_7, parent, false)
        return ViewHolder(view)
    }

    /**
     * The position is ignored: the single row always shows the full categories list.
     */
    override fun bindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(categories)
    }

    inner class ViewHolder(itemView: View) : NestedRecyclerViewHolder(itemView) {
        /**
         * The inflated layout's root must be a RecyclerView, otherwise this cast throws.
         */
        override val nestedRecyclerView: RecyclerView = itemView as RecyclerView
        private val buttonColors: MutableList<Int>

        init {
            nestedRecyclerView.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false)
            }
            StyleHelper.applyViewStyle(nestedRecyclerView, sectionStyle)

            // sectionStyle must define buttonColors. Each entry goes through Color.parseColor,
            // which throws IllegalArgumentException for an unparsable string, so a bad color fails
            // when the holder is created.
            val toBeConverted = sectionStyle.buttonColors!!.orderedContent
            buttonColors = mutableListOf()
            for (colorString in toBeConverted) {
                buttonColors.add(Color.parseColor(colorString))
            }
        }

        fun bind(categories: List<Category>) {
            // A fresh adapter is built on every bind, so the row always reflects the list passed
            // in.
            nestedRecyclerView.swapAdapter(CategoriesAdapter(categories, sectionStyle, buttonColors, listener), false)
        }

        /**
         * This override is empty; content comes from bind(categories), which bindViewHolder calls.
         */
        override fun bind(position: Int) {}
    }
}
