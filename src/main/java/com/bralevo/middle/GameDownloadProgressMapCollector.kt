/*
 * Unwraps each download progress event into its integer percentage and forwards it to the
 * downstream collector.
 */
package com.bralevo.middle

import com.bralevo.game.GameLayer
import kotlinx.coroutines.flow.FlowCollector

internal class GameDownloadProgressMapCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<GameLayer.ProgressEvent> {

    override suspend fun emit(value: GameLayer.ProgressEvent) {
        downstream.emit(value.percentageProgress)
    }
}
