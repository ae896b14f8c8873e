/*
 * Decides whether a cancellation notice should be shown for a leaderboard, and builds it. It
 * recognizes two cancelled statuses and treats them differently: an admin cancellation fires only
 * on the change into that status, while a cancellation for too few participants fires every time
 * it is seen. The widget position plays no part in the decision. The built notice has only a
 * localized title, and it hides the widget afterwards.
 */
package com.bralevo.unified.leaderboard.gamescenewidget.notifications

import com.bralevo.leaderboards.common.types.domain.AccumulationRule
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.middle.leaderboard.LeaderboardInfo.Status.CANCELLED_BY_ADMIN
import com.bralevo.middle.leaderboard.LeaderboardInfo.Status.CANCELLED_DUE_TO_NOT_ENOUGH_PARTICIPANTS
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.flowJust
import com.bralevo.unified.leaderboard.gamescenewidget.Icon
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardViewModel
import com.bralevo.unified.leaderboard.gamescenewidget.NotificationData
import kotlinx.coroutines.flow.Flow

class LeaderBoardCanceled : NotificationState {
    private val status: LeaderboardInfo.Status = CANCELLED_BY_ADMIN
    /**
     * This status is checked without looking at the previous snapshot.
     */
    private val notEnoughParticipantsStatus: LeaderboardInfo.Status = CANCELLED_DUE_TO_NOT_ENOUGH_PARTICIPANTS
    val titleId: String = "LOBBY_LEADER_BOARD_CANCELED"
    val displayTime: Long = 10000
    val icon = Icon.CANCELED


    override fun fitTheBill(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        previousState: LeaderboardInfo?,
        rule : AccumulationRule?
    ): Boolean {
        // If the previous and current snapshots are both CANCELLED_BY_ADMIN, this is false, so the
        // admin notice appears once.
        val currentStateConditionCanceledByAdmin =
            (previousState == null || previousState.status != status) && (leaderBoardInfo.status == status)
        // No previous-state guard here, so this stays true on every evaluation while the status
        // holds.
        val currentStateConditionCanceledNotEnoughParticipants =
            (leaderBoardInfo.status == notEnoughParticipantsStatus)
        return currentStateConditionCanceledByAdmin || currentStateConditionCanceledNotEnoughParticipants
    }

    override fun getNotificationData(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        rule : AccumulationRule?
    ): NotificationData {
        // The display name fills "{0}", and the title carries all the user-facing text.
        val title = I18N.get(titleId).replace("{0}", leaderBoardInfo.displayName)
        val message: Flow<String> = flowJust("")
        return NotificationData(
            title = title,
            message = message,
            icon = icon,
            leaderBoardInfo = leaderBoardInfo,
            displayTimeMillis = displayTime,
            widgetPosition = position,
            hideWidgetAfterNotification = true
        )
    }
}
