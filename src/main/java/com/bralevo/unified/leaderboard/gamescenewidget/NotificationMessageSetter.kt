/*
 * Writes each string it receives into the notification view's message text, as the onEach step of
 * the notification flow.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

internal class NotificationMessageSetter(private val fragment: LeaderBoardFragment) : suspend (String) -> Unit {
    override suspend fun invoke(value: String) {
        fragment.leaderBoardNotificationView.notificationMessage.text = value
    }
}
