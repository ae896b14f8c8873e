/*
 * Wraps a downstream collector so that a leaderboard update flow for one game forwards only
 * matching pairs, with the match decided by LeaderboardHelper.
 */
package com.bralevo.middle.leaderboards

import com.bralevo.middle.leaderboard.LeaderboardInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the leaderboard state changes whose leaderboard is suitable for [gameId].
 */
internal class LeaderboardNotificationFilterCollector(
    private val collector: FlowCollector<Pair<LeaderboardInfo, LeaderboardInfo>>,
    private val helper: LeaderboardHelper,
    private val gameId: String
) : FlowCollector<Pair<LeaderboardInfo, LeaderboardInfo>> {
    override suspend fun emit(value: Pair<LeaderboardInfo, LeaderboardInfo>) {
        // Only the first leaderboard of the pair is checked; the second never affects the choice.
        if (helper.isSuitableForGame(value.first, gameId)) {
            collector.emit(value)
        }
    }
}
