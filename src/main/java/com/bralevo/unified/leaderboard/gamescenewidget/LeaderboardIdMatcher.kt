/*
 * Predicate matching a LeaderboardInfo whose leaderboardId equals that of the leaderboard carried
 * by the given NotificationData.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.middle.leaderboard.LeaderboardInfo

internal class LeaderboardIdMatcher(private val notificationData: NotificationData) : (LeaderboardInfo) -> Boolean {
    override fun invoke(it: LeaderboardInfo) = it.leaderboardId == notificationData.leaderBoardInfo.leaderboardId
}
