/*
 * Decides whether to announce that a leaderboard has moved to PENDING_REVIEW, and builds that
 * notice. Any snapshot in that status qualifies at the top-most position. At other positions, it
 * qualifies only when a previous snapshot with a different, non-null status exists. The notice
 * carries a localized title with the display name and hides the widget afterwards.
 */
package com.bralevo.unified.leaderboard.gamescenewidget.notifications

import com.bralevo.leaderboards.common.types.domain.AccumulationRule
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.middle.leaderboard.LeaderboardInfo.Status.PENDING_REVIEW
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.flowJust
import com.bralevo.unified.leaderboard.gamescenewidget.Icon
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardViewModel
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardViewModel.WidgetPosition.TOP_MOST
import com.bralevo.unified.leaderboard.gamescenewidget.NotificationData
import kotlinx.coroutines.flow.Flow

class LeaderBoardFinished : NotificationState {
    private val status: LeaderboardInfo.Status = PENDING_REVIEW
    val titleId = "LOBBY_LEADER_BOARD_FINISHED"
    val displayTime: Long = 10000
    val icon = Icon.FINISHED


    override fun fitTheBill(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        previousState: LeaderboardInfo?,
        rule: AccumulationRule?
    ): Boolean {
        // The current status must be PENDING_REVIEW, whatever the position.
        val currentStateConditionFinished = (leaderBoardInfo.status == status)
        // previousState?.status != null is false both for a missing snapshot and for a null
        // status, and it smart-casts previousState for the next check. For example, a previous
        // ACTIVE at a lower position gives true, a previous PENDING_REVIEW gives false, and a null
        // previous passes only at TOP_MOST.
        return (currentStateConditionFinished &&
                (position == TOP_MOST ||
                        previousState?.status != null &&
                        previousState.status != PENDING_REVIEW))
    }

    override fun getNotificationData(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        rule: AccumulationRule?
    ): NotificationData {
        // "{0}" receives the display name, and this title is the only text the notice carries.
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
