package com.bralevo.unified.leaderboard.gamescenewidget

/**
 * One step of the leaderboard notification queue: show a notification or redraw a widget.
 */
sealed class NotificationAction
