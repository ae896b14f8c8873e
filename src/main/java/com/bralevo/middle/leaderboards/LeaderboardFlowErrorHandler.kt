/*
 * Error callback for string flows that ignores the throwable and emits nothing.
 */
package com.bralevo.middle.leaderboards

import kotlinx.coroutines.flow.FlowCollector

internal class LeaderboardFlowErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable?) {
        // nop
    }
}
