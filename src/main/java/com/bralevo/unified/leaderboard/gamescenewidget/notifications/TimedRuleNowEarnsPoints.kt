/*
 * Decides whether a timed accumulation rule that is not in the previous state, and starts at a
 * different time than the leaderboard itself, should get a notification, and builds that
 * notification. fitTheBill is the gate, and getNotificationData builds the payload. The payload
 * holds the leaderboard name, a fixed localized message, a 5 second display time and the rule's
 * start converted to millis with the server time offset. Unlike the countdown states, no
 * leaderboard status is checked.
 */
package com.bralevo.unified.leaderboard.gamescenewidget.notifications

import com.bralevo.leaderboards.common.types.domain.AccumulationRule
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.flowJust
import com.bralevo.unified.leaderboard.calculateMillisTillStart
import com.bralevo.unified.leaderboard.convertDateToMillis
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardViewModel
import com.bralevo.unified.leaderboard.gamescenewidget.NotificationData

/**
 * The previous-state test also fails when the previous state's rule list is null. Elvis binds
 * tighter than >=, so a null rule yields -1 and fails. A rule starting right now (0 ms left) still
 * passes.
 */
internal class TimedRuleNowEarnsPoints : NotificationState {

    // Only for a rule that was not part of the previous state
    override fun fitTheBill(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        previousState: LeaderboardInfo?,
        rule: AccumulationRule?
    ): Boolean = (previousState == null || previousState.leaderboardRules?.none { it.ruleCode == rule?.ruleCode } == true) &&
        rule?.startDateTime != leaderBoardInfo.leaderboardStartTime &&
        rule?.calculateMillisTillStart(leaderBoardInfo.serverTimeOffset) ?: -1 >= 0

    /**
     * startDate is null when the rule or its startDateTime is null; otherwise it is the rule's
     * start instant.
     */
    override fun getNotificationData(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        rule: AccumulationRule?
    ) =
        NotificationData(
            title = leaderBoardInfo.displayName,
            message = flowJust(I18N.get(messageId)),
            leaderBoardInfo = leaderBoardInfo,
            displayTimeMillis = displayTime,
            widgetPosition = position,
            startDate = rule?.startDateTime?.let { convertDateToMillis(it,
                leaderBoardInfo.serverTimeOffset) }
        )

    /**
     * The localized text is used as is, with no placeholder substitution.
     */
    val messageId = "LOBBY_LEADER_BOARD_NOW_EARNS_POINTS"
    /**
     * 5000 ms.
     */
    val displayTime = 5 * 1000L
}
