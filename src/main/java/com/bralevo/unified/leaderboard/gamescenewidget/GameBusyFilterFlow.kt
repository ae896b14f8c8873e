/*
 * Passes on only a Boolean source's false, not-busy values by wrapping each collector in
 * GameBusyFilterCollector.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GameBusyFilterFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(GameBusyFilterCollector(collector))
    }
}
