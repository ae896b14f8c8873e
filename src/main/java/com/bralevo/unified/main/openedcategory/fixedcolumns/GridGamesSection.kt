/*
 * Shows a fixed list of games as a grid whose tile sizes come from tilesConfig by adapter
 * position. Every holder starts as a TILE_10x10 GameItemView. Each bind then passes the tile type
 * that tilesConfig gives for the current position, so the size pattern follows positions rather
 * than particular games. The listener is attached once per holder. Transition names join game id,
 * holder class name and transitionName, so the same game in another section gets a different name.
 */
package com.bralevo.unified.main.openedcategory.fixedcolumns

import android.content.Context
import android.view.ViewGroup

import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.category.TilesConfig
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView.ICallback
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView.Type
import com.bralevo.unified.recycler.ArraySection
import com.bralevo.unified.recycler.ViewHolderWithData
import com.bralevo.unified.view.BaseGameItemView
import com.bralevo.unified.view.GameItemView

class GridGamesSection : ArraySection<LobbyGameInfo, GridGamesSection.GameViewHolder> {
    private val middleLayer: IMiddleLayer
    private val listener: ICallback
    private val gameItemStyle: Style
    private val tilesConfig: TilesConfig
    private val transitionName: String

    constructor(context: Context, middleLayer: IMiddleLayer,
                data: List<LobbyGameInfo>, listener: ICallback,
                gameItemStyle: Style, tilesConfig: TilesConfig, transitionName: String) : super(context, data.toMutableList()) {
        this.middleLayer = middleLayer
        this.listener = listener
        this.gameItemStyle = gameItemStyle
        this.tilesConfig = tilesConfig
        this.transitionName = transitionName
    }

    inner class GameViewHolder(private val gameItemView: BaseGameItemView, listener: ICallback) : ViewHolderWithData<LobbyGameInfo>(gameItemView) {

        init {
            gameItemView.callback = listener
        }

        override fun bindItem(gameInfo: LobbyGameInfo, position: Int) {
            // The tile type is looked up by position on every bind, so a recycled view moved to
            // another position gets that position's type.
            gameItemView.update(gameInfo, tilesConfig.getTileInfo(position).tileType, "${gameInfo.id}${GameViewHolder::class.java.simpleName}$transitionName")
        }
    }

    override fun createViewHolder(parent: ViewGroup): GameViewHolder {
        // Creation always uses TILE_10x10, and the per-position type arrives later in bindItem.
        // gameItemStyle is passed as is, not wrapped in a new Style.
        val gameItemView = GameItemView.newInstance(parent.context, parent, Type.TILE_10x10, gameItemStyle, middleLayer)
        return GameViewHolder(gameItemView, listener)
    }
}
