/*
 * Feeds pages of apps to a ViewPager, building a new AppsPageView for each position on demand and
 * removing it from the container when destroyed. init and setItemStyle should be called before
 * pages are shown, since instantiateItem hands those stored values to every page.
 */
package com.bralevo.unified.main.moreapps

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.moreapps.MoreAppsModel

class MoreAppsAdapter: PagerAdapter() {

    private var moreAppsModel: MoreAppsModel? = null
    private val pages: MutableList<AppsPage> = mutableListOf()
    private var onItemClickListener: AppItemView.OnItemClickListener? = null
    private var itemStyle: Style? = null

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return pages.size
    }

    fun init(moreAppsModel: MoreAppsModel, onItemClickListener: AppItemView.OnItemClickListener) {
        this.moreAppsModel = moreAppsModel
        this.onItemClickListener = onItemClickListener
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val pageView: AppsPageView = AppsPageView.newInstance(container.context, container)
        pageView.init(moreAppsModel, onItemClickListener, itemStyle)
        pageView.update(pages[position])
        container.addView(pageView)
        return pageView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity check works because instantiateItem returns the page view itself as the page
        // key.
        return view === obj
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes the notifyDataSetChanged call in setPages drop and rebuild every
        // live page, so new apps appear instead of stale views.
        return POSITION_NONE
    }

    fun setItemStyle(itemStyle: Style) {
        this.itemStyle = itemStyle
    }

    fun setPages(pages: MutableList<AppsPage>) {
        this.pages.clear()
        this.pages.addAll(pages)
        notifyDataSetChanged()
    }

}
