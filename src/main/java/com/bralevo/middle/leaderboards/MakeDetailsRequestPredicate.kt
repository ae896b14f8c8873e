/*
 * Predicate that matches a LeaderboardInfo whose leaderboardId equals the id given at
 * construction.
 */
package com.bralevo.middle.leaderboards

import com.bralevo.middle.leaderboard.LeaderboardInfo

internal class MakeDetailsRequestPredicate(private val leaderboardId: Long) : (LeaderboardInfo) -> Boolean {
	override fun invoke(info: LeaderboardInfo) =
		info.leaderboardId == leaderboardId
}
