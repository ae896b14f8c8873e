/*
 * Pairs a view that learns when ticking ends and shows info text with a presenter that supplies,
 * runs and times the game.
 */
package com.bralevo.unified.bingo

import com.bralevo.middle.bingolobby.BingoGameDomain

interface BingoDetailsContract {
    interface View : BaseBingoView, TimerListener {
        fun onFinishTicking()
        fun showDetailInfo(info:String)
    }

    interface Presenter : BaseBingoPresenter {
        fun getData(): BingoGameDomain?
        fun runGame()
        fun startTimer()
    }
}
