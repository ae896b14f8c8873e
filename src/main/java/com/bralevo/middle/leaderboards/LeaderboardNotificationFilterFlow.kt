/*
 * Each collect call wraps the downstream collector in a new
 * LeaderboardNotificationFilterCollector, built with the helper and game id, and subscribes it to
 * the upstream flow of leaderboard pairs.
 */
package com.bralevo.middle.leaderboards

import com.bralevo.middle.leaderboard.LeaderboardInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LeaderboardNotificationFilterFlow(private val upstream: Flow<Pair<LeaderboardInfo, LeaderboardInfo>>,
                                                 private val helper: LeaderboardHelper,
                                                 private val gameId: String) : Flow<Pair<LeaderboardInfo, LeaderboardInfo>> {
	override suspend fun collect(collector: FlowCollector<Pair<LeaderboardInfo, LeaderboardInfo>>) {
		this.upstream.collect(LeaderboardNotificationFilterCollector(collector, helper, gameId))
	}
}
