/*
 * Turns a stream of BusyEvent into Boolean busy flags by wrapping each collector in
 * GameBusyMapCollector; the output can feed GameBusyFilterFlow.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.unified.commons.busy.BusyManager.BusyEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GameBusyMapFlow(private val source: Flow<BusyEvent?>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(GameBusyMapCollector(collector))
    }
}
