/*
 * Routes adapter events from the game adviser list to a presenter. Tile events such as favourites,
 * item and menu clicks, and download pause, resume and cancel are forwarded to a shared
 * GameItemCallbackWithPresenter built from the same presenter. Sub-tab clicks go directly to the
 * adviser presenter, and selection clicks are ignored. The class is open so subclasses can
 * override individual events.
 */
package com.bralevo.unified.gameadvisor

import com.bralevo.unified.common.GameItemCallbackWithPresenter
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.gameadvisor.adapter.GameAdvisorAdapterCallback
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView

open class GameAdvisorCallbackWithPresenter(private val presenter: GameAdvisorContract.Presenter) : GameAdvisorAdapterCallback {

    /**
     * Built once per instance around the same presenter, so delegated and direct calls reach one
     * presenter.
     */
    private val callback = GameItemCallbackWithPresenter(presenter)

    /**
     * A selection change is dropped here.
     */
    override fun selectClicked(gameItemView: IGameItemView, gameInfo: LobbyGameInfo, selected: Boolean) {
    }

    override fun onFavouritesToggle(gameInfo: LobbyGameInfo, favorite: Boolean) {
        callback.onFavouritesToggle(gameInfo, favorite)
    }

    override fun onItemClicked(gameInfo: LobbyGameInfo, view: IGameItemView) {
        callback.onItemClicked(gameInfo, view)
    }

    override fun onMenuClick(gameInfo: LobbyGameInfo, menuAction: IGameItemView.MenuAction, view: IGameItemView) {
        callback.onMenuClick(gameInfo, menuAction, view)
    }

    override fun onSubTabClicked(tabsItem: GameAdvisorModel.TabsItem?, subItem: GameAdvisorModel.Item?) {
        presenter.onSubTabClicked(tabsItem, subItem)
    }

    override fun onPauseDownloadClick(gameInfo: LobbyGameInfo) {
        callback.onPauseDownloadClick(gameInfo)
    }

    override fun onResumeDownloadClick(gameInfo: LobbyGameInfo) {
        callback.onResumeDownloadClick(gameInfo)
    }

    override fun onCancelDownloadClick(gameInfo: LobbyGameInfo) {
        callback.onCancelDownloadClick(gameInfo)
    }
}
