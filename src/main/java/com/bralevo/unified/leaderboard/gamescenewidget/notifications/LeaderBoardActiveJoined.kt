/*
 * Decides whether an active, joined leaderboard at the top-most widget position warrants a
 * notification, and builds it. fitTheBill accepts only a change into that state: previousState is
 * null, or its status or joined flag differed. getNotificationData titles the notification with
 * the leaderboard's display name and emits the localized message as a single-value flow. The
 * display time is 5000.
 */
package com.bralevo.unified.leaderboard.gamescenewidget.notifications

import com.bralevo.leaderboards.common.types.domain.AccumulationRule
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.flowJust
import com.bralevo.unified.leaderboard.gamescenewidget.Icon
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardViewModel.WidgetPosition
import com.bralevo.unified.leaderboard.gamescenewidget.NotificationData

internal class LeaderBoardActiveJoined : NotificationState {
    private val position = WidgetPosition.TOP_MOST
    private val status = LeaderboardInfo.Status.ACTIVE
    private val joined = true
    val messageId = "LOBBY_LEADER_BOARD_ACTIVE_NOTIFICATION"
    val displayTime = 5000L
    val icon = Icon.NONE

    /**
     * The leaderboard is also rejected once eventCount equals eventCountLimit. For example, 3 of 3
     * returns false, while 2 of 3 passes if the other checks hold.
     */
    override fun fitTheBill(
            leaderBoardInfo: LeaderboardInfo,
            position: WidgetPosition,
            previousState: LeaderboardInfo?,
            rule: AccumulationRule?
    ): Boolean =
            (previousState == null || previousState.status != status || previousState.joined != joined) &&
                    leaderBoardInfo.status == status &&
                    leaderBoardInfo.joined == joined &&
                    this.position == position &&
                    leaderBoardInfo.eventCount != leaderBoardInfo.eventCountLimit

    /**
     * Only six arguments are passed, so startDate and hideWidgetAfterNotification keep
     * NotificationData's defaults.
     */
    override fun getNotificationData(
            leaderBoardInfo: LeaderboardInfo,
            position: WidgetPosition,
            rule: AccumulationRule?
    ): NotificationData =
            NotificationData(leaderBoardInfo.displayName, flowJust(I18N[messageId]), icon, leaderBoardInfo, displayTime, position)
}
