/*
 * Wraps a PageAdapter so that ViewPager sees Int.MAX_VALUE positions, and maps each one back onto
 * the real pages modulo their count. Starting in the middle lets paging continue in both
 * directions. Created views are kept in items while they are attached and are recycled when
 * destroyed.
 */
package com.bralevo.unified.view.cycledviewpager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bralevo.unified.utils.GlideImageProvider

class CycledViewPagerAdapter(private val adapter: PageAdapter) : PagerAdapter() {

    companion object {
        private const val COUNT = Int.MAX_VALUE
        val FIRST_PAGE_POSITION = Int.MAX_VALUE / 2
        val LOG_TAG = "CycledViewPagerAdapter"
    }

    var items: MutableList<View> = arrayListOf()

    fun getPagesCount(): Int {
        return adapter.getPageCount()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)

        // Views that implement RecyclableView are recycled once they have been removed from the
        // container.
        if (`object` is GlideImageProvider.RecyclableView) {
            (`object` as GlideImageProvider.RecyclableView).recycle()
        }

        items.remove(`object`)
    }

    override fun getCount(): Int {
        val count = COUNT
        // With zero or one page, no cycling is offered and the real count is reported.
        if (getPagesCount() >= 0 && getPagesCount() <= 1) {
            return getPagesCount()
        }
        return count
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val realPosition = toRealPosition(position)

        val pageView = adapter.createPage(container.context, container, realPosition)
        container.addView(pageView)
        items.add(pageView)

        return pageView
    }

    /**
     * Get the position in the wrapped page adapter
     * @param position position in ViewPager
     *
     * @return position in the wrapped page adapter
     */
    fun toRealPosition(position: Int): Int {
        // With no pages, the modulo below would divide by zero, so 0 is returned instead.
        if (adapter.getPageCount() == 0) {
            return 0
        }
        // Positions are measured from FIRST_PAGE_POSITION, which maps to page 0. With 3 pages,
        // FIRST_PAGE_POSITION - 1 gives -1 % 3 = -1, and adding 3 yields page 2, the last page.
        var realPosition = (position - FIRST_PAGE_POSITION) % adapter.getPageCount()
        if (realPosition < 0) {
            realPosition += adapter.getPageCount()
        }
        return realPosition
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes ViewPager drop and recreate every page after notifyDataSetChanged.
        return POSITION_NONE
    }
}
