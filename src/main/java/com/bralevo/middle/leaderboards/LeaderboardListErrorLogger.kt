/*
 * Logs a failure from a flow of leaderboard lists through the injected logger, emitting nothing to
 * the collector.
 */
package com.bralevo.middle.leaderboards

import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

class LeaderboardListErrorLogger(private val logger: Logger) {
    suspend operator fun invoke(collector: FlowCollector<in List<LeaderboardInfo>>, e: Throwable) {
        logger.e(e)
    }
}
