/*
 * A vertical list of sub-tabs, centred inside this frame. After inflation the recycler gets a
 * vertical LinearLayoutManager and centre gravity. update then binds a GameAdvisorSubTabsAdapter
 * over the tab item's sub-items and sends each click to callback.onSubTabClicked, passing the
 * parent tab item and the clicked sub-item.
 */
package com.bralevo.unified.gameadvisor.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.gameadvisor.GameAdvisorModel
import com.bralevo.unified.gameadvisor.adapter.GameAdvisorAdapterCallback
import com.bralevo.unified.gameadvisor.adapter.GameAdvisorSubTabsAdapter

class GameAdvisorSubTabsView : FrameLayout {
    companion object {
        fun newInstance(context: Context?): GameAdvisorSubTabsView {
            return View.inflate(context, R.layout.view_game_advisor_content_sub_tabs, null) as GameAdvisorSubTabsView
        }
    }

    private var recycler: RecyclerView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        recycler = findViewById<RecyclerView>(R.id.recycler).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@GameAdvisorSubTabsView.context, RecyclerView.VERTICAL, false)
        }
        (recycler!!.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
    }

    fun update(item: GameAdvisorModel.TabsItem, callback: GameAdvisorAdapterCallback, styleConfig: Style?) {
        // The listener reads view.tag as the clicked sub-item, so the adapter must tag every
        // clickable view with a GameAdvisorModel.Item. styleConfig is declared nullable here but
        // must be non-null.
        recycler!!.adapter = GameAdvisorSubTabsAdapter(item.subItemList, View.OnClickListener { view ->
            callback.onSubTabClicked(item , view.tag as GameAdvisorModel.Item)
        }, styleConfig!!)
    }
}
