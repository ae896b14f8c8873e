/*
 * Decides whether to announce that the player has completed the events of an active leaderboard,
 * and builds that notice. The decision needs a previous snapshot. It fires repeatedly at the
 * top-most position, but elsewhere only on the change to completed. The notice uses localized
 * title and message text, and it hides the widget afterwards.
 */
package com.bralevo.unified.leaderboard.gamescenewidget.notifications

import com.bralevo.leaderboards.common.types.domain.AccumulationRule
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.middle.leaderboard.LeaderboardInfo.Status.ACTIVE
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.flowJust
import com.bralevo.unified.leaderboard.eventsCompleted
import com.bralevo.unified.leaderboard.gamescenewidget.Icon
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardViewModel
import com.bralevo.unified.leaderboard.gamescenewidget.NotificationData
import kotlinx.coroutines.flow.Flow

class LeaderBoardCompleted : NotificationState {
    private val status: LeaderboardInfo.Status = ACTIVE
    val titleId: String = "LOBBY_LEADER_BOARD_COMPLETED"
    val messageId: String = "LOBBY_LEADER_BOARD_LIMIT_REACHED"
    val displayTime: Long = 10000
    val icon = Icon.COMPLETED


    override fun fitTheBill(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        previousState: LeaderboardInfo?,
        rule : AccumulationRule?
    ): Boolean {
        // With && binding tighter than ||, the part in brackets reads (TOP_MOST and completed) or
        // (completed now and not before). A null previous snapshot always gives false, so the
        // first snapshot never triggers. The non-null check also lets previousState be used
        // directly in the last term.
        return previousState != null && leaderBoardInfo.status == status &&
                (position == LeaderBoardViewModel.WidgetPosition.TOP_MOST && leaderBoardInfo.eventsCompleted() ||
                        leaderBoardInfo.eventsCompleted() && !previousState.eventsCompleted())
    }

    override fun getNotificationData(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        rule : AccumulationRule?
    ): NotificationData {
        val title = I18N.get(titleId).replace("{0}", leaderBoardInfo.displayName)
        // The message is a fixed localized string, so no values are substituted into it.
        val message: Flow<String> = flowJust(I18N.get(messageId))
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
