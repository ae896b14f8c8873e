/*
 * Supplies the bingo detail screen with its game, its description text and a start countdown. A
 * lazily created BingoTimer, keyed by the game id and remaining time, is checked in onStart: it
 * either closes the screen at once or begins ticking to the view, and onStop stops it fully. The
 * description text comes from a flow collected in presenterScope.
 */
package com.bralevo.unified.bingo

import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.bingolobby.BingoGameDomain
import com.bralevo.unified.common.ICommonNavigator

import kotlinx.coroutines.launch

class BingoDetailsPresenter(
    view: BingoDetailsContract.View,
    navigator: ICommonNavigator,
    middleLayer: MiddleLayer,
    private val game: BingoGameDomain?,
    startedTime: Long
) : BaseBingoPresenterImpl<BingoDetailsContract.View, ICommonNavigator>(
    view,
    navigator,
    middleLayer,
    startedTime
), BingoDetailsContract.Presenter {
    /**
     * A missing game gives an empty id and zero remaining time.
     */
    private val bingoTimer by lazy { BingoTimer(game?.gameId ?: "", this,
        game?.timeRemaining?:0L) }

    override fun getBingoGamesInfo() {
        presenterScope.launch(handler) {
            // Responses without text are ignored; failures go to handler.
            bingoLobbyClient.getBingoGameDetailInfo(game?.name ?: "").collect { response ->
                response.bingoGetInfoModel?.text?.let { view.showDetailInfo(it) }
            }
        }
    }

    override fun getData(): BingoGameDomain? {
        return game
    }

    override fun onFinishTicking(gameId: String) {
        view.onFinishTicking()
    }

    override fun onStart() {
        super.onStart()
        if (bingoTimer.timeReached()) {
            view.onFinishTicking()
        } else
            bingoTimer.start(view)
    }

    override fun onStop() {
        super.onStop()
        bingoTimer.fullStop()
    }

    override fun clearAllTimers() {
    }

    override fun runGame() {
        super.runGame(game)
    }

    override fun startTimer() {
        bingoTimer.start(view)
    }
}
