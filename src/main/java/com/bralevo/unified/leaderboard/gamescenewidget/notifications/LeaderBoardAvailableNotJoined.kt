/*
 * Decides whether a top-most notice should tell a player that a leaderboard they have not joined
 * is about to start, and builds that notice. fitTheBill applies the same transition rule as the
 * joined variant, but it expects joined to be false. A snapshot in which the player joins
 * therefore fails here. getNotificationData localizes both the title and a fixed message. It also
 * asks for the widget to be hidden once the notice is done.
 */
package com.bralevo.unified.leaderboard.gamescenewidget.notifications

import com.bralevo.leaderboards.common.types.domain.AccumulationRule
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.middle.leaderboard.LeaderboardInfo.Status.NOT_STARTED
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.flowJust
import com.bralevo.unified.leaderboard.startsInLessThan30Min
import com.bralevo.unified.leaderboard.gamescenewidget.Icon
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardViewModel
import com.bralevo.unified.leaderboard.gamescenewidget.NotificationData
import kotlinx.coroutines.flow.Flow

class LeaderBoardAvailableNotJoined : NotificationState {
    private val position: LeaderBoardViewModel.WidgetPosition = LeaderBoardViewModel.WidgetPosition.TOP_MOST
    private val status: LeaderboardInfo.Status = NOT_STARTED
    private var joined: Boolean = false
    private val startIn30Min: Boolean = true
    val titleId: String = "LOBBY_LEADER_BOARD_AVAILABLE_NOTIFICATION"
    val messageId: String = "LOBBY_LEADER_BOARD_CLICK_FOR_DETAILS"
    /**
     * Shown for 15000 ms, three times as long as the joined countdown.
     */
    val displayTime: Long = 15000
    val icon = Icon.NONE


    override fun fitTheBill(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        previousState: LeaderboardInfo?,
        rule : AccumulationRule?
    ): Boolean {
        // Fires on a change of status or joined, or when the previous snapshot was over 1,800,000
        // ms from start. For example, a previous NOT_STARTED, not joined, at 1,500,000 ms fails,
        // so the notice is not shown twice.
        val prevStateCondition = (previousState == null || previousState.status != status || previousState.joined != joined
                || previousState.millisecondsTillLeaderboardStart > 30 * 60 * 1000)
        val positionCondition = (this.position == position)
        val currentStateConditionStatus = (leaderBoardInfo.status == status)
        val currentStateConditionStartedIn30Min = (startIn30Min == leaderBoardInfo.startsInLessThan30Min())
        val currentStateConditionJoined = (leaderBoardInfo.joined == joined)
        return prevStateCondition && positionCondition && currentStateConditionStatus &&
                currentStateConditionStartedIn30Min && currentStateConditionJoined
    }

    override fun getNotificationData(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        rule : AccumulationRule?
    ): NotificationData {
        // The title template takes the display name in "{0}", unlike the joined variant, which
        // uses the raw name.
        val title = I18N.get(titleId).replace("{0}", leaderBoardInfo.displayName)
        // A single-value flow, so this message has no countdown and does not change.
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
