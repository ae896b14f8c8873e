/*
 * Accepts a leaderboard-list flow collector and an optional throwable, and does nothing with
 * either.
 */
package com.bralevo.middle.leaderboards

import com.bralevo.middle.leaderboard.LeaderboardInfo
import kotlinx.coroutines.flow.FlowCollector

class LeaderboardListNoOpCollector {
    suspend operator fun invoke(collector: FlowCollector<in List<LeaderboardInfo>>, e: Throwable?) {}
}
