/*
 * Feeds a ViewPager with pages built from a replaceable list of game advisor items. setItems swaps
 * the list and notifies the pager, and instantiateItem then builds one view per position by item
 * type. A tabs item shows its active sub-item's page, or a sub-tab picker when none is active. The
 * returned view is itself the pager's key object, hence the identity check in isViewFromObject.
 */
package com.bralevo.unified.gameadvisor.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.gameadvisor.GameAdvisorModel
import com.bralevo.unified.gameadvisor.view.GameAdvisorGamesView
import com.bralevo.unified.gameadvisor.view.GameAdvisorSubTabsView
import com.bralevo.unified.gameadvisor.view.GameAdvisorWebView

import kotlinx.coroutines.ObsoleteCoroutinesApi

@ObsoleteCoroutinesApi
class GameAdvisorPagerAdapter(
    private val callback: GameAdvisorAdapterCallback,
    private val middleLayer: IMiddleLayer,
    private val styleConfig: Style?,
    private val gameItemStyle: Style?
) : PagerAdapter() {

    private val itemList: MutableList<GameAdvisorModel.Item> = mutableListOf()

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return obj === view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return itemList.size
    }

    /**
     * The pager passes back the views from instantiateItem, never items, so this returns
     * POSITION_NONE for them and notifyDataSetChanged rebuilds every page; for example, after
     * setItems with two items both old pages are removed and recreated.
     */
    override fun getItemPosition(obj: Any): Int {
        val index = if (obj is GameAdvisorModel.Item) {
            itemList.indexOf(obj)
        } else {
            -1
        }
        return if (index < 0) {
            POSITION_NONE
        } else {
            index
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context: Context = container.context
        val item: GameAdvisorModel.Item = itemList[position]
        val view: ViewGroup = createAppropriateView(context, item)
        container.addView(view)
        return view
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(itemList: List<GameAdvisorModel.Item>) {
        this.itemList.clear()
        this.itemList.addAll(itemList)
        notifyDataSetChanged()
    }

    /**
     * Casts by the itemType code, so the item's class must match its declared code or a
     * ClassCastException follows; unknown codes throw IllegalArgumentException.
     */
    private fun createAppropriateView(context: Context, item: GameAdvisorModel.Item): ViewGroup {
        // 1 - tabs, 2 - web page, 3 - games
        return when (item.itemType) {
            GameAdvisorModel.ITEM_TYPE_TABS -> createCompositeView(context, item as GameAdvisorModel.TabsItem)
            GameAdvisorModel.ITEM_TYPE_GAMES -> createGamesView(context, item as GameAdvisorModel.GamesItem)
            GameAdvisorModel.ITEM_TYPE_WEB -> createWebView(context, item as GameAdvisorModel.WebItem)
            else -> throw IllegalArgumentException("Unknown item type: " + item.itemType)
        }
    }

    private fun createCompositeView(context: Context, item: GameAdvisorModel.TabsItem): ViewGroup {
        // Recurses with the active sub-item, so a tabs item whose active sub-item is a games item
        // shows that games grid instead of the picker.
        val activeItem: GameAdvisorModel.Item? = item.activeSubItem
        return if (activeItem != null) {
            createAppropriateView(context, activeItem)
        } else {
            createSubTabsView(context, item)
        }
    }

    private fun createSubTabsView(context: Context, item: GameAdvisorModel.TabsItem?): ViewGroup {
        val view: GameAdvisorSubTabsView = GameAdvisorSubTabsView.newInstance(context)
        // A null item yields an empty sub-tab view with no data, callback or style applied.
        item?.let { view.update(it, callback, styleConfig) }
        return view
    }

    private fun createWebView(context: Context, item: GameAdvisorModel.WebItem): ViewGroup {
        val view: GameAdvisorWebView = GameAdvisorWebView.newInstance(context)
        view.update(item)
        return view
    }

    private fun createGamesView(context: Context, item: GameAdvisorModel.GamesItem): ViewGroup {
        val view: GameAdvisorGamesView = GameAdvisorGamesView.newInstance(context, middleLayer, gameItemStyle)
        view.update(item, callback)
        return view
    }
}
