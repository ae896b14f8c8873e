/*
 * Contract for presenters that react to game-tile actions: download control, favourites, opening
 * details and launching in the different play modes. GameItemCallbackWithPresenter forwards tile
 * callbacks to it, and BasePresenterWithGameItem implements it.
 */
package com.bralevo.unified.common

import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView

interface PresenterWithGameItem : HeaderContract.Presenter {

    fun cancelDownload(gameInfo: LobbyGameInfo)

    fun downloadGame(gameInfo: LobbyGameInfo)

    /**
     * Overload without a view, so no transition view is available for the details screen.
     */
    fun gameItemClicked(gameInfo: LobbyGameInfo)

    fun gameItemClicked(gameInfo: LobbyGameInfo, view: IGameItemView?)

    fun onFavoriteClicked(gameInfo: LobbyGameInfo, favorite: Boolean)

    fun onGameInfoClicked(gameInfo: LobbyGameInfo, view: IGameItemView?)

    fun onPlayForFunClicked(gameInfo: LobbyGameInfo, view: IGameItemView?)

    fun onPlayForRealClicked(gameInfo: LobbyGameInfo, view: IGameItemView?)

    fun onPlayGameClicked(gameInfo: LobbyGameInfo, view: IGameItemView?)

    fun pauseDownload(gameInfo: LobbyGameInfo)
}
