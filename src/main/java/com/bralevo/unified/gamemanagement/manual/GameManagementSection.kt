/*
 * Supplies the recycler rows for the game-management list. Each row is a 10x10 game tile styled by
 * the given style, with favourites and the jackpot turned off. At bind time each row reads its
 * edit state from the section's flag and its checked state from the shared selection manager.
 */
package com.bralevo.unified.gamemanagement.manual

import android.content.Context
import android.view.ViewGroup
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.recycler.ArraySection
import com.bralevo.unified.recycler.ViewHolderWithData
import com.bralevo.unified.view.BaseGameItemView
import com.bralevo.unified.view.GameItemView

class GameManagementSection(
        context: Context,
        games: MutableList<LobbyGameInfo>,
        private val middleLayer: MiddleLayer,
        private val selectionManager: SelectionManager<LobbyGameInfo>,
        private val itemStyle: Style,
        private val listener: IGameItemView.ICallback
) : ArraySection<LobbyGameInfo, GameManagementSection.GameManagementViewHolder>(context,  games) {

    /**
     * Read on every bind, so rows must be rebound after it changes for the tiles to show the new
     * mode.
     */
    var isEditMode = false

    /**
     * Exposes the section's backing items from ArraySection as a read-only List.
     */
    val games: List<LobbyGameInfo>
        get() {
            return items
        }

    override fun createViewHolder(parent: ViewGroup): GameManagementViewHolder {
        val gameItemView = GameItemView.newInstance(parent.context, parent, IGameItemView.Type.TILE_10x10, itemStyle, middleLayer)
        // Tile clicks go to the shared listener, so the section itself handles no row events.
        gameItemView.callback = listener
        gameItemView.setFavoritesClickable(false)
        gameItemView.hideNotFavoritesIcon(true)
        gameItemView.isShowJackpot = false
        return GameManagementViewHolder(gameItemView)
    }

    inner class GameManagementViewHolder(private val gameItemView: BaseGameItemView) : ViewHolderWithData<LobbyGameInfo>(gameItemView) {
        override fun bindItem(data: LobbyGameInfo, position: Int) {
            // Selection is checked by equality, so an item equal to a selected one is drawn as
            // checked.
            gameItemView.update(data, isEditMode, selectionManager.isSelected(data))
        }
    }
}
