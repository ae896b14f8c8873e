/*
 * Handles user actions on the game tour screen and turns each tile action into navigation with a
 * tour that begins at the tapped game. Every per-game handler goes through
 * createGameTourForStartingGame, which copies the stored tour and rotates its suggested-game list.
 * startTourClicked passes the stored tour unchanged. The real-money path runs
 * middleLayer.geoComplyHelper.showDialogIfNeeded on the IO dispatcher inside uiScope and calls
 * navigator.runGame only after that returns.
 */
package com.bralevo.unified.gametour

import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.common.BasePresenterWithGameItem
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.utils.Logger
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameTourPresenter(
    view: GameTourContract.View, navigator: GameTourContract.Navigator,
    middleLayer: MiddleLayer, source: String, private val gameTour: GameTourModel, private val uiScope: CoroutineScope
) : BasePresenterWithGameItem<GameTourContract.View, GameTourContract.Navigator>(
    view, navigator, middleLayer, source
), GameTourContract.Presenter {

    /**
     * Rotates the list rather than moving one entry, so the cyclic order stays the same. For [a,
     * b, c, d] with game c, firstGame is 2 and the result is [c, d] + [a, b] = [c, d, a, b]. Ids
     * are compared ignoring case. If the id is not in the list, firstGame stays -1 and subList
     * throws IndexOutOfBoundsException. A null game id throws at `!!`.
     */
    internal fun createGameTourForStartingGame(game: LobbyGameInfo) : GameTourModel {
        val startingGameTourModel = GameTourModel(gameTour)
        var firstGame = -1
        val suggestedGames = gameTour.suggestedGames
        for (i in suggestedGames.indices) {
            if (suggestedGames[i].equals(game.id!!, ignoreCase = true)) {
                firstGame = i
                break
            }
        }
        val tourForCurrentGame = ArrayList<String>()
        tourForCurrentGame.addAll(suggestedGames.subList(firstGame, suggestedGames.size))
        tourForCurrentGame.addAll(suggestedGames.subList(0, firstGame))
        // move selected game to the top
        startingGameTourModel.suggestedGames = tourForCurrentGame
        return startingGameTourModel
    }

    private val games: List<LobbyGameInfo>
        get() {
            return listOf()
        }
        
    override fun gameItemClicked(gameInfo: LobbyGameInfo, view: IGameItemView?) {
        navigator!!.showGameDetails(gameInfo, view, createGameTourForStartingGame(gameInfo), source)
    }

    override fun onGameInfoClicked(gameInfo: LobbyGameInfo, view: IGameItemView?) {
        navigator!!.showGameDetails(gameInfo, view, createGameTourForStartingGame(gameInfo), source)
    }

    override fun onPlayForFunClicked(gameInfo: LobbyGameInfo, view: IGameItemView?) {
        navigator!!.startGameTour(createGameTourForStartingGame(gameInfo))
    }

    override fun onPlayForRealClicked(gameInfo: LobbyGameInfo, view: IGameItemView?) {
        // The IO block gets its own Job in its context, in addition to the IO dispatcher.
        val ioContext = Dispatchers.IO + Job()
        uiScope.launch(EmptyCoroutineContext) {
            @Suppress("TooGenericExceptionCaught")
            try {
                withContext(ioContext) {
                    middleLayer.geoComplyHelper.showDialogIfNeeded()
                }
                // Runs back in uiScope's context, and only if the IO check above did not throw.
                navigator!!.runGame(gameInfo, null, null, createGameTourForStartingGame(gameInfo))
            } catch (e: Throwable) {
                var error = e
                if (error is CancellationException) {
                    // Wraps the cancellation with the class name from stack frame index 2 before
                    // logging it.
                    error = CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", error)
                }
                Logger.e(error)
            }
        }
    }

    override fun onPlayGameClicked(gameInfo: LobbyGameInfo, view: IGameItemView?) {
        navigator!!.startGameTour(createGameTourForStartingGame(gameInfo))
    }

    override fun onResume() {
        super.onResume()
        // Pushes the list to the view on every resume, and the view replaces whatever it showed
        // before.
        view.showGames(games)
    }

    override fun startTourClicked() {
        navigator!!.startGameTour(gameTour)
    }
}
