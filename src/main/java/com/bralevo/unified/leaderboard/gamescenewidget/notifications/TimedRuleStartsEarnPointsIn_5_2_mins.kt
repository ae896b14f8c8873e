/*
 * Builds a countdown notification for a rule that is not in the previous state, belongs to an
 * ACTIVE leaderboard and starts earning points in more than two minutes. fitTheBill gates on
 * absence from the previous state, ACTIVE status, a rule end that differs from the leaderboard
 * end, and time till start above 120000 ms. getNotificationData fills the {0} placeholder of the
 * localized text with the remaining time, capped at five minutes. It sets startDate to five
 * minutes before the rule start only when more than five minutes remain.
 */
package com.bralevo.unified.leaderboard.gamescenewidget.notifications

import com.bralevo.leaderboards.common.types.domain.AccumulationRule
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.flowJust
import com.bralevo.unified.leaderboard.calculateMillisTillStart
import com.bralevo.unified.leaderboard.convertDateToMillis
import com.bralevo.unified.leaderboard.formatTime
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardViewModel
import com.bralevo.unified.leaderboard.gamescenewidget.NotificationData

/**
 * fitTheBill has no upper bound, so a rule an hour away also passes. A null rule gives -1 through
 * the elvis and fails.
 */
internal class TimedRuleStartsEarnPointsIn_5_2_mins : NotificationState {

    // Only for a rule that was not part of the previous state
    override fun fitTheBill(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        previousState: LeaderboardInfo?,
        rule: AccumulationRule?
    ): Boolean = (previousState == null || previousState.leaderboardRules?.none { it.ruleCode == rule?.ruleCode } == true) &&
        leaderBoardInfo.status == status &&
        rule?.endDateTime != leaderBoardInfo.leaderboardEndTime &&
        rule?.calculateMillisTillStart(leaderBoardInfo.serverTimeOffset) ?: -1 > _2min

    override fun getNotificationData(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        rule: AccumulationRule?
    ): NotificationData {
        // Example: 7 min left gives startDate = rule start in millis minus 300000. With 3 min
        // left, takeIf drops the rule and startDate stays null.
        val notificationStartTime = rule?.takeIf {
            it.calculateMillisTillStart(leaderBoardInfo.serverTimeOffset) > _5min
        }?.let { convertDateToMillis(it.startDateTime, leaderBoardInfo.serverTimeOffset) - _5min }
        val notificationTimeMills =
            rule?.calculateMillisTillStart(leaderBoardInfo.serverTimeOffset)
        // formatTime receives min(remaining, 300000): 7 min left is formatted as 300000, 3 min
        // left as 180000.
        val timeTill =
            notificationTimeMills?.let { if (it > _5min) formatTime(_5min) else formatTime(it) }
        // Precondition: rule must be non-null, or timeTill is null and !! throws.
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

    val messageId = "LOBBY_LEADER_BOARD_STARTS_EARN_POINTS_IN_5_2_MINS"
    val displayTime = 10 * 1000L
    /**
     * 300000 ms is both the cap on the displayed time and the lead before the rule start.
     */
    private val _5min = 5 * 60 * 1000L
    private val _2min = 2 * 60 * 1000L
    private val status = LeaderboardInfo.Status.ACTIVE
}
