/*
 * Shows a tab's games in a RecyclerView that scrolls as a single horizontal row on a phone in
 * landscape and as a grid everywhere else. newInstance inflates the layout, and inflation runs
 * onFinishInflate to find the recycler and give it a layout manager before the middle layer and
 * game item style are stored. update must come after newInstance, because it builds a
 * GameAdvisorGamesAdapter from the item's game list, the callback and those stored values.
 */
package com.bralevo.unified.gameadvisor.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.gameadvisor.GameAdvisorModel
import com.bralevo.unified.gameadvisor.adapter.GameAdvisorAdapterCallback
import com.bralevo.unified.gameadvisor.adapter.GameAdvisorGamesAdapter

class GameAdvisorGamesView : FrameLayout {
    companion object {
        fun newInstance(context: Context?, middleLayer: IMiddleLayer?, gameItemStyle: Style?): GameAdvisorGamesView {
            // The cast holds only if the layout's root element is this class.
            val view = View.inflate(context, R.layout.view_game_advisor_content_games, null) as GameAdvisorGamesView
            view.middleLayer = middleLayer
            view.gameItemStyle = gameItemStyle
            return view
        }
    }

    private var middleLayer: IMiddleLayer? = null
    private var gameItemStyle: Style? = null
    private var recycler: RecyclerView? = null
    private var isGrid = false
    private var adapter: GameAdvisorGamesAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The column count comes from a tablet or phone resource, but only the grid branch uses it.
     * For example, a tablet in landscape still gets a grid, while a phone in landscape gets a
     * horizontal LinearLayoutManager.
     */
    private fun createLayoutManager() : RecyclerView.LayoutManager {
        return context.let { context ->
            context.resources
                .getInteger(
                    if (AndroidUtils.isTablet(context)) R.integer.game_advisor_tablet_grid_column_count
                    else R.integer.game_advisor_grid_column_count).let { columnCount ->
                    if (AndroidUtils.isLandscape(context) && !AndroidUtils.isTablet(context))
                        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    else
                        GridLayoutManager(context, columnCount)
                } // let
            } // let
    } // createLayoutManager()

    override fun onFinishInflate() {
        super.onFinishInflate()
        recycler = findViewById<RecyclerView>(R.id.recycler).apply {
            setHasFixedSize(false)
            layoutManager = createLayoutManager()
        }
    }

    fun update(item: GameAdvisorModel.GamesItem, callback: GameAdvisorAdapterCallback?) {
        val context = context
        val value = TypedValue()
        // Passing true resolves resource references, so the item count is read as a plain float
        // below.
        resources.getValue(R.dimen.game_advisor_page_item_count, value, true)
        // gameInfoList must not be null, or this throws.
        adapter = item.gameInfoList!!.let { gameInfoList ->
            val pageItemCount = if (AndroidUtils.isLandscape(context)) value.float else 0f
            // callback, middleLayer and gameItemStyle must all be non-null. The last two are set
            // only by newInstance, so a view inflated some other way throws here.
            GameAdvisorGamesAdapter(gameInfoList, pageItemCount, callback!!, middleLayer!!, gameItemStyle!!)
        }
        // Each call replaces the whole adapter and does not update the old one.
        recycler!!.adapter = adapter
    }
}
