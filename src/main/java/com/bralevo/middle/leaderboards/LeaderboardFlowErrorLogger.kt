/*
 * Error callback for string flows that logs the throwable through Logger and emits nothing to the
 * collector.
 */
package com.bralevo.middle.leaderboards

import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class LeaderboardFlowErrorLogger(private val logger: Logger) {
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        logger.e(e)
    }
}
