package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.unified.commons.utils.corouatines.flowJust

import kotlinx.coroutines.flow.Flow

/**
 * Data class representing notification data.
 *
 * @property title The title of the notification
 * @property message The message of the notification
 * @property icon The icon to display
 * @property leaderBoardInfo The leader board the notification belongs to
 * @property displayTimeMillis The display time of the notification in milliseconds
 * @property widgetPosition The position of the widget
 * @property startDate The start date, if any
 * @property hideWidgetAfterNotification Whether the widget is hidden after the notification
 */
data class NotificationData(
    val title: String,
    val message: Flow<String> = flowJust(""),
    val icon: Icon = Icon.NONE,
    val leaderBoardInfo: LeaderboardInfo,
    val displayTimeMillis: Long,
    var widgetPosition: LeaderBoardViewModel.WidgetPosition,
    val startDate: Long? = null,
    val hideWidgetAfterNotification: Boolean = false
)
