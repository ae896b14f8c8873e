/*
 * Lists sub-tab entries as styled, selectable text rows in a RecyclerView. Every row shares one
 * click listener, and binding stores the row's item in the view tag so that listener can tell
 * which entry was clicked.
 */
package com.bralevo.unified.gameadvisor.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.gameadvisor.GameAdvisorModel
import com.bralevo.unified.gameadvisor.view.GameAdvisorSubTabItemView

import kotlinx.coroutines.ObsoleteCoroutinesApi

@ObsoleteCoroutinesApi
class GameAdvisorSubTabsAdapter(
    private val itemList: List<GameAdvisorModel.Item>,
    private val onItemClickListener: View.OnClickListener,
    private val styleConfig: Style
) : RecyclerView.Adapter<GameAdvisorSubTabsAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.updateFrom(itemList[position], styleConfig)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = GameAdvisorSubTabItemView.newInstance(parent.context)
        // Set once per created view rather than per bind, so a recycled row keeps this listener
        // and only its tag and contents change.
        view.setOnClickListener(onItemClickListener)
        return ViewHolder(view)
    }

    /**
     * The !! throws if a null view is passed in.
     */
    class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        fun updateFrom(subItem: GameAdvisorModel.Item, styleConfig: Style?) {
            val subTabItemView: GameAdvisorSubTabItemView = itemView as GameAdvisorSubTabItemView
            // Throws if styleConfig is null; this adapter always passes its non-null constructor
            // Style.
            subTabItemView.applyStyle(styleConfig!!)
            subTabItemView.setText(subItem.name)
            // Selection comes from the item's own flag, so it is shown only after the list is
            // rebound.
            subTabItemView.isSelected = subItem.isSelected
            // the click listener reads the bound item from the tag
            subTabItemView.tag = subItem
        }
    }
}
