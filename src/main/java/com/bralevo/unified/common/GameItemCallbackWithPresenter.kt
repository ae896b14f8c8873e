/*
 * Adapts game-tile UI callbacks onto a PresenterWithGameItem by forwarding each click to the
 * matching presenter method. Resume reuses downloadGame, so resuming relies on the presenter's
 * downloadGame handling the paused state.
 */
package com.bralevo.unified.common

import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView

open class GameItemCallbackWithPresenter(private val presenter: PresenterWithGameItem) : IGameItemView.ICallback {

    override fun onCancelDownloadClick(gameInfo: LobbyGameInfo) {
        presenter.cancelDownload(gameInfo)
    }

    override fun onFavouritesToggle(gameInfo: LobbyGameInfo, favorite: Boolean) {
        presenter.onFavoriteClicked(gameInfo, favorite)
    }

    override fun onItemClicked(gameInfo: LobbyGameInfo, view: IGameItemView) {
        presenter.gameItemClicked(gameInfo, view)
    }

    /**
     * Selection changes are ignored here. The class is open, so a subclass can override this.
     */
    override fun selectClicked(gameItemView: IGameItemView, gameInfo: LobbyGameInfo, selected: Boolean) {}

    override fun onMenuClick(gameInfo: LobbyGameInfo, menuAction: IGameItemView.MenuAction, view: IGameItemView) {
        // Menu actions that are not listed fall into the empty else and do nothing.
        when (menuAction) {
            IGameItemView.MenuAction.Download -> presenter.downloadGame(gameInfo)
            IGameItemView.MenuAction.GameInfo -> presenter.onGameInfoClicked(gameInfo, view)
            IGameItemView.MenuAction.Play -> presenter.onPlayGameClicked(gameInfo, view)
            IGameItemView.MenuAction.PlayForFun -> presenter.onPlayForFunClicked(gameInfo, view)
            IGameItemView.MenuAction.PlayForReal -> presenter.onPlayForRealClicked(gameInfo, view)
            else -> {
            }
        }
    }

    override fun onPauseDownloadClick(gameInfo: LobbyGameInfo) {
        presenter.pauseDownload(gameInfo)
    }

    override fun onResumeDownloadClick(gameInfo: LobbyGameInfo) {
        presenter.downloadGame(gameInfo)
    }
}
