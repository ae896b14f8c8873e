/*
 * Picks and builds the notification for a rule that is not in the previous state, belongs to an
 * ACTIVE leaderboard and starts earning points in one to two minutes. fitTheBill requires all of
 * the following: the rule code is absent from the previous state, the status is ACTIVE, the rule's
 * end differs from the leaderboard's end, and the time till start is in the inclusive range
 * 60000..120000 ms. getNotificationData then returns a fixed localized message shown for 10
 * seconds, with no startDate.
 */
package com.bralevo.unified.leaderboard.gamescenewidget.notifications

import com.bralevo.leaderboards.common.types.domain.AccumulationRule
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.flowJust
import com.bralevo.unified.leaderboard.calculateMillisTillStart
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardViewModel
import com.bralevo.unified.leaderboard.gamescenewidget.NotificationData

/**
 * Elvis binds tighter than in, so a null rule becomes -1 and falls outside the range. Exactly
 * 120000 ms left matches here and not the five-to-two-minute state, which needs more than 120000.
 */
internal class TimedRuleStartsEarnPointsIn_2_1_mins : NotificationState {
    // Only for a rule that was not part of the previous state
    override fun fitTheBill(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        previousState: LeaderboardInfo?,
        rule: AccumulationRule?
    ): Boolean = (previousState == null || previousState.leaderboardRules?.none { it.ruleCode == rule?.ruleCode } == true) &&
        leaderBoardInfo.status == status &&
        rule?.endDateTime != leaderBoardInfo.leaderboardEndTime &&
        rule?.calculateMillisTillStart(leaderBoardInfo.serverTimeOffset) ?: -1 in _1min.._2min

    override fun getNotificationData(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        rule: AccumulationRule?
    ) = NotificationData(
            title = leaderBoardInfo.displayName,
            message = flowJust(I18N.get(messageId)),
            leaderBoardInfo = leaderBoardInfo,
            displayTimeMillis = displayTime,
            widgetPosition = position
        )

    val messageId = "LOBBY_LEADER_BOARD_STARTS_EARN_POINTS_IN_2_1_MINS"
    private val status = LeaderboardInfo.Status.ACTIVE
    /**
     * 10000 ms on screen.
     */
    val displayTime = 10 * 1000L
    /**
     * The range bounds are 120000 ms and 60000 ms.
     */
    private val _2min = 2 * 60 * 1000L
    private val _1min = 60 * 1000L
}
