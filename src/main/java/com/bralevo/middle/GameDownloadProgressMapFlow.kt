/*
 * Turns a stream of download progress events into a stream of percentages: each collect call
 * collects the source through a new GameDownloadProgressMapCollector.
 */
package com.bralevo.middle

import com.bralevo.game.GameLayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GameDownloadProgressMapFlow(
    private val sourceFlow: Flow<GameLayer.ProgressEvent>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        sourceFlow.collect(GameDownloadProgressMapCollector(collector))
    }
}
