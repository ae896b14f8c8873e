/*
 * A predicate that matches a LeaderboardInfo to the updated one by leaderboardId alone, so its
 * other fields play no part.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.middle.leaderboard.LeaderboardInfo

internal class ReplaceOrAddFilter(private val updatedLeaderBoardInfo: LeaderboardInfo) : (LeaderboardInfo) -> Boolean {

    override fun invoke(it: LeaderboardInfo): Boolean =
        it.leaderboardId == updatedLeaderBoardInfo.leaderboardId

}
