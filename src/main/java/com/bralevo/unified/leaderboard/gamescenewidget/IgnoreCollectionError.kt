package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.middle.leaderboard.LeaderboardInfo

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles errors during data collection by ignoring them.
 *
 * @param collector The flow collector that encountered the error
 * @param error The error that occurred
 */
internal fun ignoreCollectionError(
    collector: FlowCollector<List<LeaderboardInfo>>,
    error: Throwable?
) {
    // Do nothing, we're ignoring collection errors
}
