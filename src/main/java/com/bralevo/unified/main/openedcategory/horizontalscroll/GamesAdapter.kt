/*
 * Feeds a fixed list of games into a RecyclerView. Each row's view comes from the given factory,
 * which receives the adapter's current tile type, style, column count and section id. Binding
 * passes the game and a per-item transition name to the view. Recycled rows are told to release
 * their state. Because the tile type is read only when a holder is created, setType must be called
 * before the first rows are created to take effect on them.
 */
package com.bralevo.unified.main.openedcategory.horizontalscroll

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.main.openedcategory.gametile.GameItemViewFactory
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.view.GameItemView

class GamesAdapter(private val games: List<LobbyGameInfo>, private val listener: IGameItemView.ICallback?, private val middleLayer: IMiddleLayer, private val itemViewFactory: GameItemViewFactory, private val columns: Float, private val gameItemStyle: Style, private val transitionName: String, private val sectionId: String) : RecyclerView.Adapter<GamesAdapter.ViewHolder<*>>() {

    /**
     * Stays TILE_10x10 until setType is called.
     */
    private var type: IGameItemView.Type = IGameItemView.Type.TILE_10x10

    override fun getItemCount() = games.size

    /**
     * Does not notify the adapter, so holders that already exist keep the type they were built
     * with.
     */
    fun setType(type: IGameItemView.Type) {
        this.type = type
    }

    override fun onBindViewHolder(holder: ViewHolder<*>, position: Int) {
        val item = games[position]
        // Joins the item's id with the shared suffix. Tiles in one list therefore get distinct
        // transition names as long as their ids differ.
        holder.gameItemView.update(item, item.id + transitionName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<*> {
        // viewType is not used, so every row gets the same kind of view. The listener may be null,
        // in which case clicks go nowhere.
        val gameItemView = itemViewFactory.createGameItemView<GameItemView>(parent.context, parent, middleLayer, type, gameItemStyle, columns, sectionId)
        gameItemView.callback = listener
        return ViewHolder(gameItemView)
    }

    override fun onViewRecycled(holder: ViewHolder<*>) {
        // The view releases its state before the base class finishes recycling the holder.
        holder.gameItemView.recycle()
        super.onViewRecycled(holder)
    }

    class ViewHolder<V>(itemView: V) : RecyclerView.ViewHolder(itemView) where V: View,V: IGameItemView {
        var gameItemView: IGameItemView = itemView
    }
}
