/*
 * Filters each emitted list down to the leaderboards that helper.isSuitableForGame accepts for
 * gameId, then passes the new list downstream.
 */
package com.bralevo.middle.leaderboards

import com.bralevo.middle.leaderboard.LeaderboardInfo
import kotlinx.coroutines.flow.FlowCollector

internal class LeaderboardSummaryMapCollector(private val collector: FlowCollector<List<LeaderboardInfo>>,
                                              private val helper: LeaderboardHelper,
                                              private val gameId: String) : FlowCollector<List<LeaderboardInfo>> {
	override suspend fun emit(value: List<LeaderboardInfo>) {
		val collectTo = mutableListOf<LeaderboardInfo>()
		for (info in value)
			if (helper.isSuitableForGame(info, gameId))
				collectTo.add(info)
		// Emits even when nothing matched, so downstream gets an empty list rather than no
		// emission.
		collector.emit(collectTo)
	}
}
