/*
 * Forwards each pair downstream only when its LeaderboardInfo suits the configured game, as judged
 * by the helper; the pair's first element is passed through untouched.
 */
package com.bralevo.middle.leaderboards

import com.bralevo.middle.leaderboard.LeaderboardInfo
import kotlinx.coroutines.flow.FlowCollector

class GameNotificationFilterCollector(
    private val collector: FlowCollector<Pair<*, LeaderboardInfo>>,
    private val helper: LeaderboardHelper,
    private val gameId: String?
) : FlowCollector<Pair<*, LeaderboardInfo>> {
    override suspend fun emit(value: Pair<*, LeaderboardInfo>) {
        // A null gameId turns filtering off, so every pair is forwarded.
        if (gameId == null || helper.isSuitableForGame(value.second, gameId)) {
            collector.emit(value)
        }
    }
}
