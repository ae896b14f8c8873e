/*
 * Turns a list of LobbyGameInfo into game tile views, choosing the tile class when each holder is
 * created. createViewHolder reads gameItemType, type and columns at that moment. So
 * setGameItemType, setType and setColumnsCount only shape holders created after the call, and
 * existing holders keep their views. One constructor takes a type and no data. The other copies a
 * data list and leaves type at TILE_10x10. Every holder gets the shared listener, and on bind it
 * pushes the game and a transition name into its tile.
 */
package com.bralevo.unified.main.openedcategory.fixedcolumns

import android.content.Context
import android.view.ViewGroup

import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView.ICallback
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView.Type
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView.ViewType
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView.ViewType.BASE
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView.ViewType.READY_AND_FAVORITES
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView.ViewType.RECENTLY_SEARCHED
import com.bralevo.unified.recycler.ArraySection
import com.bralevo.unified.recycler.ViewHolderWithData
import com.bralevo.unified.view.BaseGameItemView
import com.bralevo.unified.view.FavoriteGameItemView
import com.bralevo.unified.view.GameItemView
import com.bralevo.unified.view.NewGameItemView

class GamesSection : ArraySection<LobbyGameInfo, GamesSection.GameViewHolder> {
    private val middleLayer: IMiddleLayer
    private val transitionName: String
    private val listener: ICallback
    private val gameItemStyle: Style
    /**
     * Only the no-data constructor replaces this default; the list constructor keeps TILE_10x10
     * unless setType is called.
     */
    private var type: Type = Type.TILE_10x10
    private var gameItemType = BASE
    /**
     * Used only by the FavoriteGameItemView and NewGameItemView branches; BASE tiles never read
     * it.
     */
    private var columns = 1f
    var filterId = ""

    constructor(context: Context, middleLayer: IMiddleLayer,
                listener: ICallback, gameItemStyle: Style, transitionName: String,
                type: Type) : super(context) {
        this.middleLayer = middleLayer
        this.transitionName = transitionName
        this.listener = listener
        this.gameItemStyle = gameItemStyle
        this.type = type
    }

    fun setColumnsCount(columns: Float) {
        this.columns = columns
    }

    fun setGameItemType(gameItemType: ViewType) {
        this.gameItemType = gameItemType
    }

    fun setType(type: Type) {
        this.type = type
    }

    inner class GameViewHolder(private val gameItemView: BaseGameItemView, listener: ICallback) : ViewHolderWithData<LobbyGameInfo>(gameItemView) {

        init {
            // Set once per holder, so every tile made by this section reports to the same
            // listener.
            gameItemView.callback = listener
        }

        override fun bindItem(gameInfo: LobbyGameInfo, position: Int) {
            // The name joins id, holder class name and transitionName. For example, id 42 and
            // transitionName "top" give "42GameViewHoldertop", which keeps names distinct per game
            // and per section.
            gameItemView.update(gameInfo, "${gameInfo.id}${GameViewHolder::class.java.simpleName}$transitionName")
        }
    }

    /**
     * Single-line mode is reported only for the RECENTLY_SEARCHED variant.
     */
    override fun singleLine(): Boolean = gameItemType == RECENTLY_SEARCHED

    override fun createViewHolder(parent: ViewGroup): GameViewHolder {
        // Each branch passes a new Style built from gameItemStyle, not gameItemStyle itself.
        val gameItemView = when (gameItemType) {
            BASE -> {
                // A BASE tile of type TILE_30x10 takes its column count from the
                // games_with_explanation_screen_list_view_columns resource, not from the columns
                // field.
                if (Type.TILE_30x10 == type) {
                    GameItemView.newInstance(parent.context, parent, type, Style(gameItemStyle), middleLayer,
                            parent.context.resources.getInteger(R.integer.games_with_explanation_screen_list_view_columns).toFloat(), "")
                } else {
                    GameItemView.newInstance(parent.context, parent, type, Style(gameItemStyle), middleLayer)
                }
            }
            // Both variants use FavoriteGameItemView at TILE_15x10, whatever type is set. The last
            // argument is true only for RECENTLY_SEARCHED.
            READY_AND_FAVORITES, RECENTLY_SEARCHED -> FavoriteGameItemView.newInstance(parent.context,
                    parent, Type.TILE_15x10, Style(gameItemStyle), middleLayer, columns, "",
                gameItemType == RECENTLY_SEARCHED
                )
            else -> NewGameItemView.newInstance(parent.context, parent, Type.TILE_15x10,Style(gameItemStyle), middleLayer, columns, "")
        }
        return GameViewHolder(gameItemView, listener)
    }

    constructor(context: Context, middleLayer: IMiddleLayer, data: List<LobbyGameInfo>, listener: ICallback,
                gameItemStyle: Style, transitionName: String) : super(context, data.toMutableList()) {
        this.middleLayer = middleLayer
        this.listener = listener
        this.gameItemStyle = gameItemStyle
        this.transitionName = transitionName
    }
}
