/*
 * Shows Category items, each with its name in the category_title label style. When the style
 * supplies background images, the item gets one of them, chosen by cycling through the list by
 * position. A click reports the category at the holder's current position to the listener.
 */
package com.bralevo.unified.main.categories.type5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.main.OnCategoryClickListener
import com.bralevo.unified.utils.StyleHelper

class CategoriesAdapter(
    private val categories: List<Category>,
    private val listener: OnCategoryClickListener,
    private val style: Style?
) : RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.category_name)
        val icon: ImageView = itemView.findViewById(R.id.category_icon)

        init {
            itemView.setOnClickListener {
                // adapterPosition is read when the click happens, so a reused holder reports its
                // current category.
                listener.onCategoryClicked(categories[adapterPosition])
            }
        }
    }

    override fun getItemCount(): Int = categories.size

    /**
     * Cycles through the images. With 3 images, position 4 gives 4 % 3 = 1, which is the second
     * image. The style and a non-empty image list are required, and the check in onBindViewHolder
     * ensures both.
     */
    private fun getBackgroundImagePosition(position: Int): Int =
        position % this.style?.categoryBackgroundImages!!.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]

        holder.title.text = category.name
        // The style lookup is null-safe, so the helper receives null when no style is set.
        StyleHelper.applyLabelStyle(holder.title, style?.getContentStyle("label:category_title"))

        // Backgrounds are applied only when the style supplies a non-empty image list.
        if (style?.categoryBackgroundImages != null && style.categoryBackgroundImages!!.isNotEmpty()) {
            StyleHelper.setBgImage(
                holder.itemView,
                style.categoryBackgroundImages!![getBackgroundImagePosition(position)]
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.view_category_item_type5, parent, false)
        )
}
