/*
 * Notification action pairing a LeaderboardInfo with a no-argument callback, updatedCallback.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.middle.leaderboard.LeaderboardInfo

internal data class UpdateWidget(val leaderBoardInfo: LeaderboardInfo, val updatedCallback: () -> Unit) : NotificationAction()
