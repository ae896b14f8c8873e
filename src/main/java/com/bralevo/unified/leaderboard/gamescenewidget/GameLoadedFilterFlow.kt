/*
 * Wraps a Boolean flow so that each collect re-collects the source and passes on only true values.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GameLoadedFilterFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(GameLoadedFilterCollector(collector))
    }

}
