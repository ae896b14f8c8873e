/*
 * Rewrites each incoming leaderboard list: when gameId is set, the incoming list is ignored and
 * the helper's list for that game is emitted instead; otherwise the list passes through unchanged.
 */
package com.bralevo.middle.leaderboards

import com.bralevo.middle.leaderboard.LeaderboardInfo
import kotlinx.coroutines.flow.FlowCollector

class LeaderboardsUpdatesCollector(
    private val collector: FlowCollector<List<LeaderboardInfo>>,
    private val gameId: String?,
    private val helper: LeaderboardHelper
) : FlowCollector<List<LeaderboardInfo>> {
    override suspend fun emit(value: List<LeaderboardInfo>) {
        collector.emit(
            if (gameId != null) helper.getLeaderboardsByGameId(gameId) else value
        )
    }
}
