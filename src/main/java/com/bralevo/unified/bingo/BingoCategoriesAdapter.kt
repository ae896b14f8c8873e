/*
 * RecyclerView adapter that shows bingo tabs as styled buttons and marks the one flagged as
 * default selected. New lists go through DiffUtil, which matches items by id and compares contents
 * by equality. A click notifies the listener and redraws both the clicked row and the previously
 * selected row.
 */
package com.bralevo.unified.bingo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.middle.bingolobby.BingoTabModel
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.utils.StyleHelper

class BingoCategoriesAdapter(private val style: Style?,
                             private val categorySelectListener: CategorySelectListener?
) :
    RecyclerView.Adapter<BingoCategoriesAdapter.ViewHolder>() {

    private var categories = listOf<BingoTabModel>()

    override fun getItemCount(): Int = categories.size

    fun updateList(newItems: List<BingoTabModel>) {
        // The diff is computed against the old list before it is replaced, and the updates are
        // dispatched after the swap so that binds read the new list.
        val result = DiffUtil.calculateDiff(MyDiffCallback(categories, newItems))
        categories = newItems
        result.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.show(categories[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bingo_category, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val categoryButton = itemView.findViewById<Button>(R.id.category_button)

        init {
            itemView.setOnClickListener {
                // getOrNull ignores a click on a row whose position has become invalid during an
                // update, where adapterPosition is -1.
                val category = categories.getOrNull(adapterPosition) ?: return@setOnClickListener
                // This is read before onCategorySelect so the previously selected position is
                // still known and can be redrawn.
                val selectedTabPos = categorySelectListener?.getSelectedTabPos()
                categorySelectListener?.onCategorySelect(category.id)
                notifyItemChanged(adapterPosition)
                selectedTabPos?.let { notifyItemChanged(it) }
            }
        }


        fun show(item: BingoTabModel) {
            categoryButton.text = item.displayName
            // The selection comes only from the model's flag, so the highlight moves only when the
            // bound items themselves change.
            categoryButton.isSelected = item.defaultSelectedTab == true
            StyleHelper.applyButtonStyle(categoryButton, style)
        }

    }

    open class MyDiffCallback(
        private val oldItems: List<BingoTabModel>,
        private val newItems: List<BingoTabModel>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            return oldItems[oldPosition].id == newItems[newPosition].id
        }

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            // This relies on the model's equals, so a changed name or selection flag causes a
            // rebind only if equals compares those fields.
            return oldItems[oldPosition] == newItems[newPosition]
        }
    }
}
