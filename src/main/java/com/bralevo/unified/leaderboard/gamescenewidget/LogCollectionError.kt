package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.unified.utils.Logger

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles errors during data collection by logging them.
 *
 * @param collector The flow collector that encountered the error
 * @param error The error that occurred
 * @param logger The logger the error is written to
 */
internal fun logCollectionError(
    collector: FlowCollector<List<LeaderboardInfo>>,
    error: Throwable,
    logger: Logger
) {
    // The collector is not used; the error is only logged, and nothing is emitted or rethrown.
    logger.e(error)
}
