/*
 * Hands each received value, cast to a leaderboard info list, to the helper for scheduling timed
 * notifications.
 */
package com.bralevo.middle.leaderboards

import com.bralevo.middle.leaderboard.LeaderboardInfo

class LeaderboardListScheduler(private val helper: LeaderboardHelper) {
    suspend operator fun invoke(t: Any) {
        helper.scheduleTimedNotifications(t as List<LeaderboardInfo>)
    }
}
