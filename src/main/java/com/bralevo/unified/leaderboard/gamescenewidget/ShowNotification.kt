/*
 * Notification action that carries one NotificationData record to be shown.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

internal data class ShowNotification(val notificationData: NotificationData) : NotificationAction()
