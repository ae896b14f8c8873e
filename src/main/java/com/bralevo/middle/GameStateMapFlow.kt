/*
 * Turns state change events into a Boolean flow: each collect call collects the source through
 * GameStateMapCollector, so every event arrives as true.
 */
package com.bralevo.middle

import com.bralevo.game.GameLayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GameStateMapFlow(
    private val sourceFlow: Flow<GameLayer.StateChangedEvent>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        sourceFlow.collect(GameStateMapCollector(collector))
    }
}
