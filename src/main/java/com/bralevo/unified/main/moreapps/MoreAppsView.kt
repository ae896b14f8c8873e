package com.bralevo.unified.main.moreapps

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bralevo.middle.model.AppInfo
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.moreapps.MoreAppsModel
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.bannerview.IndicatorView

/**
 * A section made of a title, a pager of app pages and a dots indicator.
 */
class MoreAppsView : LinearLayout {

    companion object {
        fun newInstance(context: Context, parent: ViewGroup): MoreAppsView {
            return LayoutInflater.from(context).inflate(R.layout.view_more_apps_section, parent, false) as MoreAppsView
        }
    }

    // Columns in more apps page view
    private var columns: Int = 0
    private var viewPager: ViewPager? = null
    private var dots: IndicatorView? = null
    private var sectionTitle: TextView? = null
    private var adapter: MoreAppsAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun applyStyle(otherAppsStyle: Style?) {
        otherAppsStyle?.run {
            // Needs onFinishInflate to have run, because sectionTitle and adapter are only set
            // there.
            StyleHelper.applyLabelStyle(sectionTitle!!, getContentStyle("label:title"))
            // Apply section style
            StyleHelper.applyViewStyle(this@MoreAppsView, this)
            // Apply item style to [AppItemView]
            getContentStyle("style:app_tile_")?.let {
                // Call before setApps so that page views created afterwards get this item style.
                adapter!!.setItemStyle(it)
            }
        }
    }

    fun init(moreAppsModel: MoreAppsModel, onItemClickListener: AppItemView.OnItemClickListener) {
        // Must precede setApps, because page views dereference the model and listener with !!.
        adapter!!.init(moreAppsModel, onItemClickListener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Number of columns in more apps page, get from resources
        columns = resources.getInteger(R.integer.more_apps_section_columns)
        // Pager of more apps pages
        viewPager = findViewById<View>(R.id.more_apps_pager) as ViewPager
        // More apps dots navigation view
        dots = findViewById<View>(R.id.more_apps_dots) as IndicatorView
        // More apps local title
        sectionTitle = (findViewById<View>(R.id.sectionTitle) as TextView).apply {
            setText(I18N.get("LOBBY_OTHER_APPS_SECTION_TITLE"))
        }
        // Page adapter
        adapter = MoreAppsAdapter()
        viewPager!!.adapter = adapter
        // Keeps the dots in step with swiping.
        viewPager!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                dots!!.setSelected(position)
            }
        })
    }

    public override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(state)
    }

    public override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()
    }

    fun setApps(apps: MutableList<AppInfo>) {
        // The page count is total divided by columns, rounded up. For example, 7 apps in 3 columns
        // give 3 pages holding 3, 3 and 1 apps.
        val total: Int = apps.size
        // Calculate pages count of AppInfo items in MoreApps view page
        val pagesCount: Int =
            if ((total % columns) > 0) {
                ((total / columns) + 1)
            } else {
                (total / columns)
            }
        // Create pages based on 'columns' number
        val pages: MutableList<AppsPage> = mutableListOf()
        // With no apps there are no pages, so the adapter gets an empty list.
        if (pagesCount > 0) {
            for (page: Int in 0 until pagesCount) {
                // Page start position in source list of all apps
                val fromPosition: Int = (page * columns)
                // Page end position in source list of all apps
                val endPosition: Int = Math.min(total, ((page + 1) * columns))
                // subList is backed by apps, so the caller must not change that list structurally
                // afterwards. Page 2 of the example covers indexes 6 to 7.
                val pageApps: MutableList<AppInfo> = apps.subList(fromPosition, endPosition)
                pages.add(AppsPage(pageApps))
            }
        }
        // Set pages to adapter
        adapter!!.setPages(pages)
        // Show/Hide dots navigation based on pages number
        if (pagesCount > 1) {
            // The indicator is reset to the first page whenever the apps are replaced.
            dots!!.setBannersCount(pages.size)
            dots!!.setSelected(0)
            dots!!.visibility = View.VISIBLE
        } else {
            // A single page or no page needs no navigation dots.
            dots!!.visibility = View.GONE
        }
    }

}
