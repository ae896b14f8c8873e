/*
 * Forwards every state change event downstream as the constant true and ignores the event's
 * contents.
 */
package com.bralevo.middle

import com.bralevo.game.GameLayer
import kotlinx.coroutines.flow.FlowCollector

internal class GameStateMapCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<GameLayer.StateChangedEvent> {

    override suspend fun emit(value: GameLayer.StateChangedEvent) {
        downstream.emit(true)
    }
}
