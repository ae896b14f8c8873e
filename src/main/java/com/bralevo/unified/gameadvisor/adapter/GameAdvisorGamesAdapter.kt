/*
 * Shows a fixed list of lobby games as 10x10 game tiles in a RecyclerView, one tile per entry.
 * Tiles are built once with the given style and middle layer, then each bind pushes that
 * position's game and the shared callback into the reused tile.
 */
package com.bralevo.unified.gameadvisor.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.view.GameItemView

import kotlinx.coroutines.ObsoleteCoroutinesApi

@ObsoleteCoroutinesApi
class GameAdvisorGamesAdapter(
    private val gameList: List<LobbyGameInfo>,
    private val itemsInRow: Float,
    private val callback: IGameItemView.ICallback,
    private val middleLayer: IMiddleLayer,
    private val gameItemStyle: Style
) : RecyclerView.Adapter<GameAdvisorGamesAdapter.ViewHolder>() {

    override fun getItemCount(): Int = gameList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val gameItemView = holder.getView()
        // The second argument joins the game id with a fixed suffix; the !! throws if the game at
        // this position has no id.
        gameItemView.update(gameList[position], gameList[position].id!! + "GameAdvisorGamesAdapter")
        gameItemView.callback = callback
        // Runs on every bind, so a reused tile never shows the play icon; the safe call skips
        // tiles that have none.
        gameItemView.iconPlay?.alpha = 0f
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val gameItemView = GameItemView.newInstance(
            parent.context,
            parent,
            IGameItemView.Type.TILE_10x10,
            gameItemStyle,
            middleLayer
        )
        // Tiles in this list keep titles on one line, and their favorites control ignores clicks.
        gameItemView.setTitleSingleLine()
        gameItemView.setFavoritesClickable(false)
        return ViewHolder(gameItemView)
    }

    /**
     * Gives the fixed pixel height from resources on tablets and WRAP_CONTENT on other devices.
     */
    private fun getItemHeight(viewGroup: ViewGroup, isTablet: Boolean): Int {
        val dimens: Int = viewGroup
            .resources
            .getDimensionPixelSize(R.dimen.game_advisor_game_item_height)
        return if (isTablet) dimens else ViewGroup.LayoutParams.WRAP_CONTENT
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getView(): GameItemView {
            // The cast holds because onCreateViewHolder only builds holders around GameItemView
            // instances.
            return itemView as GameItemView
        }
    }
}
