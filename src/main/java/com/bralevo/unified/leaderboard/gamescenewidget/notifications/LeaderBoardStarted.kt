/*
 * Raises a notification when a leaderboard goes from not started to active. fitTheBill compares
 * the current status with the previous snapshot's status, and getNotificationData builds a
 * localized title with no icon.
 */
package com.bralevo.unified.leaderboard.gamescenewidget.notifications

import com.bralevo.leaderboards.common.types.domain.AccumulationRule
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.flowJust
import com.bralevo.unified.leaderboard.gamescenewidget.Icon
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardViewModel
import com.bralevo.unified.leaderboard.gamescenewidget.NotificationData

class LeaderBoardStarted : NotificationState {

    private val status = LeaderboardInfo.Status.ACTIVE
    private val previousStatus = LeaderboardInfo.Status.NOT_STARTED
    val titleId = "LOBBY_LEADER_BOARD_STARTED"
    val displayTime = 5000L
    val icon = Icon.NONE

    /**
     * A null previousState makes the safe call yield null, which never equals NOT_STARTED, so the
     * first snapshot ever seen cannot trigger this notification.
     */
    override fun fitTheBill(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        previousState: LeaderboardInfo?,
        rule: AccumulationRule?
    ): Boolean = leaderBoardInfo.status == status && previousState?.status == previousStatus

    /**
     * The "{0}" placeholder in the localized title is replaced with the leaderboard's display
     * name, and the notification shows for displayTime, which is 5000 ms.
     */
    override fun getNotificationData(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        rule: AccumulationRule?
    ): NotificationData =
        NotificationData(
            title = I18N.get(titleId).replace("{0}",leaderBoardInfo.displayName),
            message = flowJust(""),
            icon = icon,
            leaderBoardInfo = leaderBoardInfo,
            displayTimeMillis = displayTime,
            widgetPosition = position
        )
}
