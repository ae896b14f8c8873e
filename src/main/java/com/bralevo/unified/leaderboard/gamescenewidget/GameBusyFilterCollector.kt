package com.bralevo.unified.leaderboard.gamescenewidget

import kotlinx.coroutines.flow.FlowCollector

class GameBusyFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    // Forwards only values reporting that the game is not busy
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException for any value that is not a Boolean; true
        // values are dropped.
        if (!(value as Boolean))
            downstream.emit(value)
    }
}
