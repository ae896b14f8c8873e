/*
 * Contract for starting a game's countdown with a listener that receives its ticks.
 */
package com.bralevo.unified.bingo

interface TimerParent {
    fun startTimer(gameId: String, timerListener: TimerListener)
}
