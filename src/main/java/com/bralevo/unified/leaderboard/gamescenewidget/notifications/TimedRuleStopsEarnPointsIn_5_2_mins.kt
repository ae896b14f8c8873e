/*
 * Builds a countdown notification for a rule that is not in the previous state, belongs to an
 * ACTIVE leaderboard and stops earning points in more than two minutes. fitTheBill checks absence
 * from the previous state, ACTIVE status, a rule end that differs from the leaderboard end, and
 * time till the rule ends above 120000 ms. getNotificationData puts the remaining time, capped at
 * five minutes, into the {0} placeholder. When more than five minutes remain, it sets startDate to
 * five minutes before the rule's end.
 */
package com.bralevo.unified.leaderboard.gamescenewidget.notifications

import com.bralevo.leaderboards.common.types.domain.AccumulationRule
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.flowJust
import com.bralevo.unified.leaderboard.calculateMillisTillEnd
import com.bralevo.unified.leaderboard.convertDateToMillis
import com.bralevo.unified.leaderboard.formatTime
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardViewModel
import com.bralevo.unified.leaderboard.gamescenewidget.NotificationData

/**
 * fitTheBill sets no upper bound on the time till end. A null rule gives -1 through the elvis and
 * fails.
 */
internal class TimedRuleStopsEarnPointsIn_5_2_mins : NotificationState {

    // Only for a rule that was not part of the previous state
    override fun fitTheBill(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        previousState: LeaderboardInfo?,
        rule: AccumulationRule?
    ): Boolean = (previousState == null || previousState.leaderboardRules?.none { it.ruleCode == rule?.ruleCode } == true) &&
        leaderBoardInfo.status == status &&
        rule?.endDateTime != leaderBoardInfo.leaderboardEndTime &&
        rule?.calculateMillisTillEnd(leaderBoardInfo.serverTimeOffset) ?: -1 > _2min

    override fun getNotificationData(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        rule: AccumulationRule?
    ): NotificationData {
        // Example: 8 min till end gives startDate = rule end in millis minus 300000. With 4 min
        // left, takeIf yields null and so does startDate.
        val notificationStartTime = rule?.takeIf {
            it.calculateMillisTillEnd(leaderBoardInfo.serverTimeOffset) > _5min
        }?.let { convertDateToMillis(it.endDateTime, leaderBoardInfo.serverTimeOffset) - _5min }

        val notificationTimeMills =
            rule?.calculateMillisTillEnd(leaderBoardInfo.serverTimeOffset)
        // The displayed time is min(remaining, 300000): 8 min left formats 300000, 4 min left
        // formats 240000.
        val timeTill =  notificationTimeMills?.let { if (it > _5min) formatTime(_5min) else formatTime(it) }
        // Precondition: rule must be non-null, otherwise timeTill is null and !! throws.
        val textMsg = I18N.get(messageId).replace("{0}", timeTill!!)

        return NotificationData(
            title = leaderBoardInfo.displayName,
            message = flowJust(textMsg),
            leaderBoardInfo = leaderBoardInfo,
            displayTimeMillis = displayTime,
            widgetPosition = position,
            startDate = notificationStartTime
        )
    }

    val messageId = "LOBBY_LEADER_BOARD_STOPS_EARN_POINTS_IN_5_2_MINS"
    val displayTime = 10 * 1000L
    /**
     * 300000 ms caps the displayed countdown and sets the lead before the rule's end.
     */
    private val _5min = 5 * 60 * 1000L
    private val _2min = 2 * 60 * 1000L
    private val status = LeaderboardInfo.Status.ACTIVE
}
