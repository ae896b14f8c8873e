/*
 * A cancellation handler for a Unit flow collection; invoke ignores both the collector and the
 * cause.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import kotlinx.coroutines.flow.FlowCollector

class ShowCollectCancel {

    suspend operator fun invoke(
        collector: FlowCollector<Unit>,
        e: Throwable?
    ) {
    }
}
