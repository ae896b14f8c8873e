/*
 * Decides whether an active leaderboard that is not joined warrants a notification, and builds it.
 * fitTheBill accepts entry into the active, not-joined state, judged against previousState. Unlike
 * the joined variant, it ignores widget position and event counts. The notification stays up for
 * 15000 and asks for the widget to be hidden afterwards.
 */
package com.bralevo.unified.leaderboard.gamescenewidget.notifications

import com.bralevo.leaderboards.common.types.domain.AccumulationRule
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.flowJust
import com.bralevo.unified.leaderboard.gamescenewidget.Icon
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardViewModel.WidgetPosition
import com.bralevo.unified.leaderboard.gamescenewidget.NotificationData

internal class LeaderBoardActiveNotJoined : NotificationState {
    private val status = LeaderboardInfo.Status.ACTIVE
    private var joined = false

    val titleId = "LOBBY_LEADER_BOARD_AVAILABLE_NOTIFICATION"
    val messageId = "LOBBY_LEADER_BOARD_CLICK_FOR_DETAILS"
    val displayTime = 15000L
    val icon = Icon.NONE

    /**
     * For example, previous ACTIVE and not joined with the same current state returns false, so
     * the notification is not repeated. Previous ACTIVE and joined, then current not joined,
     * returns true.
     */
    override fun fitTheBill(
            leaderBoardInfo: LeaderboardInfo,
            position: WidgetPosition,
            previousState: LeaderboardInfo?,
            rule: AccumulationRule?
    ): Boolean =
            (previousState == null || previousState.status != status || previousState.joined != joined) &&
                    leaderBoardInfo.status == status &&
                    leaderBoardInfo.joined == joined

    override fun getNotificationData(
            leaderBoardInfo: LeaderboardInfo,
            position: WidgetPosition,
            rule: AccumulationRule?
    ): NotificationData {
        // The display name replaces each {0} placeholder in the localized title. Text without {0}
        // is left unchanged.
        val title = I18N[titleId].replace("{0}", leaderBoardInfo.displayName)

        return NotificationData(
                title,
                flowJust(I18N[messageId]),
                icon,
                leaderBoardInfo,
                displayTime,
                position,
                startDate = null,
                hideWidgetAfterNotification = true)
    }
}
