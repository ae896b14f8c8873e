/*
 * Supplies the countdown start time and receives the id of a finished game.
 */
package com.bralevo.unified.bingo

interface TimerFinishListener {
    fun onFinishTicking(gameId: String)

    fun getStartedTime(): Long
}
