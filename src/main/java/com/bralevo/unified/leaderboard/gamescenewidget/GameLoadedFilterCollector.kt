package com.bralevo.unified.leaderboard.gamescenewidget

import kotlinx.coroutines.flow.FlowCollector

// Passes only true values on to the downstream collector.
class GameLoadedFilterCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {

    /**
     * A false value is dropped here, so downstream sees only true emissions.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
