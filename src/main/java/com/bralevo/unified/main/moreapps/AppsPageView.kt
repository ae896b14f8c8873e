/*
 * Lays out one page of app tiles: update clears the view, adds one tile per app, then pads with
 * blank views up to the column count read from resources, giving every slot the same weight so
 * tiles keep one size on full and partial pages. init must run before update, because tile
 * creation dereferences the model, listener and style with !! and throws if any of them is still
 * null.
 */
package com.bralevo.unified.main.moreapps

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bralevo.middle.model.AppInfo
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.moreapps.MoreAppsModel
import com.bralevo.unified.R

class AppsPageView : LinearLayout {

    companion object {
        fun newInstance(context: Context?, parent: ViewGroup?): AppsPageView {
            return LayoutInflater.from(context).inflate(R.layout.view_more_apps_page_view, parent, false) as AppsPageView
        }
    }

    private var columns: Int = 0
    private var onItemClickListener: AppItemView.OnItemClickListener? = null
    private var itemStyle: Style? = null
    private var moreAppsModel: MoreAppsModel? = null

    private fun addAppView(app: AppInfo) {
        AppItemView.newInstance(context, this).run {
            applyStyle(itemStyle!!)
            init(this@AppsPageView.moreAppsModel!!, onItemClickListener!!)
            // Zero width with weight 1 makes each tile take an equal share of the space, matching
            // the blank views added by addEmptyView.
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                width = 0
                weight = 1f
            }
            update(app)
            this@AppsPageView.addView(this)
        }
    }

    private fun addEmptyView() {
        LayoutInflater.from(context).inflate(R.layout.view_empty, this, false).apply {
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).also { params: LinearLayout.LayoutParams ->
                params.weight = 1f
            }
            addView(this)
        }
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun init(moreAppsModel: MoreAppsModel?, onItemClickListener: AppItemView.OnItemClickListener?, itemStyle: Style?) {
        this.moreAppsModel = moreAppsModel
        this.onItemClickListener = onItemClickListener
        this.itemStyle = itemStyle
    }

    /**
     * columns stays 0 until inflation finishes, and with 0 update adds no blank padding.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Number of columns in a page, as MoreAppsView splits the apps into pages
        columns = resources.getInteger(R.integer.more_apps_section_columns)
    }

    fun update(page: AppsPage) {
        removeAllViews()
        page.apps.run {
            val count: Int = size
            page.apps.forEach { addAppView(it) }
            // With 4 columns and 3 apps this adds one blank view, so the last page's tiles stay as
            // wide as on full pages; when there are as many or more apps than columns, nothing is
            // added.
            if ((columns - count) > 0) {
                repeat(columns - count) { addEmptyView() }
            }
        }
    }
}
