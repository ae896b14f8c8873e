/*
 * When invoked, hands the fragment's activity and the notification's leaderboard info to the
 * fragment model's click handler.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

internal class NotificationClickAction(
    private val fragment: LeaderBoardFragment,
    private val notificationData: NotificationData
) : () -> Unit {

    override fun invoke() {
        fragment.model.onNotificationClicked(fragment.activity, notificationData.leaderBoardInfo)
    }
}
