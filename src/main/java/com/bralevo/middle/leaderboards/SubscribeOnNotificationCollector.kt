/*
 * On each notification, asks the helper to subscribe to leaderboard notifications.
 */
package com.bralevo.middle.leaderboards

internal class SubscribeOnNotificationCollector(private val helper: LeaderboardHelper) {
    suspend operator fun invoke(notification: String) {
        helper.subscribeOnLeaderBoardNotification()
    }
}
