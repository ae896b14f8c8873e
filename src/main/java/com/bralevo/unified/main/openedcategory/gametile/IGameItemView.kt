/*
 * Sets the contract for game tile views. Adapters fill a view through one of the update overloads
 * and release it through recycle(). User actions on the tile reach the assigned callback. Type
 * describes the icon's dimensions and proportions.
 */
package com.bralevo.unified.main.openedcategory.gametile

import android.view.View
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.commons.model.LobbyGameInfo

interface IGameItemView {

    /**
     * Fills the view for normal browsing; transitionName, when given, identifies the view for a
     * shared-element transition.
     */
    fun update(model: LobbyGameInfo, transitionName: String?)

    /**
     * Fills the view for selection mode, with flags for edit mode and the item's selected state.
     */
    fun update(model: LobbyGameInfo, isEditMode: Boolean, isSelected: Boolean)

    fun recycle()

    fun applyStyle(style:Style?)

    fun getTransitionView(): View

    var callback: ICallback?

    enum class ViewType {
       BASE,
       NEW_2020,
       READY_AND_FAVORITES,
       RECENTLY_SEARCHED
    }

    enum class Type(
            val iconWidth: Float,
            val iconHeight: Float,
            val isWide: Boolean = false,
            val weight: Float = 1.0f
    ) {
        /**
         * ratio() is width divided by height. TILE_10x10 gives 1, TILE_15x10 gives 486/310 ≈ 1.57,
         * TILE_15x20 gives 486/758 ≈ 0.64 and TILE_30x10 gives 1006/310 ≈ 3.25.
         */
        TILE_10x10(1f, 1f), TILE_15x10(486f, 310f), TILE_15x20(486f, 758f),
        TILE_30x10(1006f, 310f);

        /**
         * This is a mutable property on an enum constant, so setting it changes it for every user
         * of that constant in the process.
         */
        var isEquilateral: Boolean = false

        fun ratio() = iconWidth / iconHeight
    }

    enum class MenuAction {
        Play,
        Download,
        GameInfo,
        PlayForReal,
        PlayForFun
    }

    interface ICallback : DeleteRecentlyCallback {
        fun onItemClicked(gameInfo: LobbyGameInfo, view: IGameItemView)
        fun onMenuClick(gameInfo: LobbyGameInfo, menuAction: MenuAction, view: IGameItemView)
        fun onFavouritesToggle(gameInfo: LobbyGameInfo, favorite: Boolean)
        fun onPauseDownloadClick(gameInfo: LobbyGameInfo)
        fun onResumeDownloadClick(gameInfo: LobbyGameInfo)
        fun onCancelDownloadClick(gameInfo: LobbyGameInfo)
        fun selectClicked(gameItemView: IGameItemView, gameInfo: LobbyGameInfo, selected: Boolean)
    }

    interface DeleteRecentlyCallback {
        /**
         * The default body does nothing, so ICallback implementations need to override this only
         * when they support deleting recent items.
         */
        fun onDeleteRecentlyClick(gameInfo: LobbyGameInfo) { /* NO-OP by default */ }
    }
}
