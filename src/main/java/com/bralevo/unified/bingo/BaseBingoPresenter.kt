/*
 * Contract for bingo presenters, covering header actions, timer-finish callbacks and launching a
 * chosen bingo game.
 */
package com.bralevo.unified.bingo

import com.bralevo.middle.bingolobby.BingoGameDomain
import com.bralevo.unified.header.HeaderContract

interface BaseBingoPresenter : HeaderContract.Presenter, TimerFinishListener{

    fun runGame(game: BingoGameDomain?)
}
