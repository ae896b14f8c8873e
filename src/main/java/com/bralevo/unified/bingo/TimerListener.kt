/*
 * Receives formatted countdown ticks and reports which game id it currently shows.
 */
package com.bralevo.unified.bingo

interface TimerListener {
    fun onTick(printTime: String, timerEnding: Boolean)

    fun getGameId(): String?
}
