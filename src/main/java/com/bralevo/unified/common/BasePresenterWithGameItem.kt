/*
 * Turns game-tile actions into download, update, favourite and launch operations, chosen by the
 * game's current download state. Each action asks the game layer for the state of the given game.
 * It then either drives the game layer (download, update, pause, cancel, favourites) or hands off
 * to the optional navigator to open details or launch the game. Every launch reuses the analytics
 * map built once from the source, and the tile view, when given, supplies a scale-up transition
 * bundle.
 */
package com.bralevo.unified.common

import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import com.bralevo.game.GameLayer
import com.bralevo.game.download.GameState
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.userservice.LoginState
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.header.HeaderPresenter
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.ui.IView

/**
 * The source string tags both the details screens opened from here and the analytics map passed
 * with each launch.
 */
open class BasePresenterWithGameItem<V : IView, N : ICommonNavigator>(
    view: V,
    navigator: N?,
    middleLayer: MiddleLayer,
    val source: String
) :
    HeaderPresenter<V, N>(view, navigator), PresenterWithGameItem {

    val middleLayer: IMiddleLayer = middleLayer

    val gameLayer: GameLayer = middleLayer.gameLayer

    /**
     * Built once at construction, with source passed for both arguments, so every runGame and
     * runGameForDemo call from this presenter carries the same map.
     */
    val analyticsParams: Map<String, String> = GameLayer.Helper.analyticsParams(source, source)

    override fun cancelDownload(gameInfo: LobbyGameInfo) = gameLayer.cancelDownload(gameInfo)

    /**
     * Returns null when no view is given. Otherwise the animation starts at the tile's top-left
     * corner (0, 0) with the tile's full width and height, so the launched screen grows out of the
     * tile.
     */
    fun createGameActivityOptions(view: IGameItemView?): Bundle? {
        return view?.let {
            ActivityOptionsCompat.makeScaleUpAnimation(
                it.getTransitionView(), 0, 0,
                it.getTransitionView().width, it.getTransitionView().height
            ).toBundle()
        }
    }

    /**
     * Starts or resumes a download only from Non or Paused, and runs an update when the state is
     * CheckingUpdate. Every other state, including Installed and WaitingForUpdate, leaves the game
     * untouched.
     */
    override fun downloadGame(gameInfo: LobbyGameInfo) {
        when (gameLayer.getGameState(gameInfo)) {
            GameState.Non, GameState.Paused -> {
                gameLayer.downloadGame(gameInfo)
            }
            GameState.CheckingUpdate -> {
                gameLayer.updateGame(gameInfo, skipWifiCheck = false)
            }
            else -> {
            }
        }
    }

    override fun gameItemClicked(gameInfo: LobbyGameInfo) {
        navigator?.showGameDetails(gameInfo, gameSource = source)
    }

    override fun gameItemClicked(gameInfo: LobbyGameInfo, view: IGameItemView?) {
        navigator?.showGameDetails(gameInfo, view, gameSource = source)
    }

    override fun onFavoriteClicked(gameInfo: LobbyGameInfo, favorite: Boolean) {
        // favorite is the new toggle value: true adds the game to favourites and false removes it.
        middleLayer.gameLayer.run {
            if (favorite) {
                addFavorite(gameInfo)
            } else {
                removeFavorite(gameInfo)
            }
        }
    }

    override fun onGameInfoClicked(gameInfo: LobbyGameInfo, view: IGameItemView?) {
        navigator?.showGameDetails(gameInfo, view, gameSource = source)
    }

    override fun onPlayForFunClicked(gameInfo: LobbyGameInfo, view: IGameItemView?) {
        // Demo play runs only for users who are not logged in. While login is Loading or LoggedIn,
        // the tap is dropped before the game state is checked.
        val currentState = middleLayer.userService.currentState
        if (LoginState.Loading == currentState || LoginState.LoggedIn == currentState) {
            return
        }
        when (gameLayer.getGameState(gameInfo)) {
            GameState.Installed -> navigator?.runGameForDemo(
                gameInfo,
                createGameActivityOptions(view),
                analyticsParams
            )
            // Unlike downloadGame and onPlayGameClicked, this also updates from WaitingForUpdate.
            // States that are not listed do nothing.
            GameState.CheckingUpdate,
            GameState.WaitingForUpdate -> {
                gameLayer.updateGame(gameInfo, skipWifiCheck = false)
            }
            else -> {
            }
        }
    }

    /**
     * Launches with realMode = true. The remaining LaunchGameParams fields keep their defaults.
     */
    override fun onPlayForRealClicked(gameInfo: LobbyGameInfo, view: IGameItemView?) {
        when (gameLayer.getGameState(gameInfo)) {
            GameState.Installed -> {
                navigator?.runGame(
                    LaunchGameParams(
                        gameInfo.id, gameInfo, realMode = true,
                        options = createGameActivityOptions(view),
                        analyticsParams = analyticsParams
                    )
                )
            }
            GameState.CheckingUpdate,
            GameState.WaitingForUpdate -> {
                gameLayer.updateGame(gameInfo, skipWifiCheck = false)
            }
            else -> {
            }
        }
    }

    /**
     * Matches onPlayForRealClicked except that realMode is not set. Also, only CheckingUpdate
     * triggers an update here, not WaitingForUpdate.
     */
    override fun onPlayGameClicked(gameInfo: LobbyGameInfo, view: IGameItemView?) {
        when (gameLayer.getGameState(gameInfo)) {
            GameState.Installed -> {
                navigator?.runGame(
                    LaunchGameParams(
                        gameInfo.id, gameInfo,
                        options = createGameActivityOptions(view),
                        analyticsParams = analyticsParams
                    )
                )
            }
            GameState.CheckingUpdate -> {
                gameLayer.updateGame(gameInfo, skipWifiCheck = false)
            }
            else -> {
            }
        }
    }

    override fun pauseDownload(gameInfo: LobbyGameInfo) {
        gameLayer.pauseDownload(gameInfo)
    }
}
