/*
 * Routes every collection of the upstream flow through a LeaderboardSummaryMapCollector, so each
 * list reaches the collector filtered to the leaderboards suitable for gameId.
 */
package com.bralevo.middle.leaderboards

import com.bralevo.middle.leaderboard.LeaderboardInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LeaderboardSummaryMapFlow(private val upstream: Flow<List<LeaderboardInfo>>,
                                         private val helper: LeaderboardHelper,
                                         private val gameId: String) : Flow<List<LeaderboardInfo>> {
	override suspend fun collect(collector: FlowCollector<List<LeaderboardInfo>>) {
		this.upstream.collect(LeaderboardSummaryMapCollector(collector, helper, gameId))
	}
}
