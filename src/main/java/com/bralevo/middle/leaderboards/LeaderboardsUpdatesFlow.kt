/*
 * Decorates an upstream leaderboard flow. Each collection runs the upstream through a
 * LeaderboardsUpdatesCollector, so every emission becomes the game-specific list whenever gameId
 * is non-null.
 */
package com.bralevo.middle.leaderboards

import com.bralevo.middle.leaderboard.LeaderboardInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LeaderboardsUpdatesFlow(
    private val flow: Flow<List<LeaderboardInfo>>,
    private val gameId: String?,
    private val helper: LeaderboardHelper
) : Flow<List<LeaderboardInfo>> {
    override suspend fun collect(collector: FlowCollector<List<LeaderboardInfo>>) {
        flow.collect(LeaderboardsUpdatesCollector(collector, gameId, helper))
    }
}
