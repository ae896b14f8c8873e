/*
 * Flags a timed accumulation rule whose end time differs from the leaderboard's while the end is
 * still ahead. It uses the same already-listed filter on the previous snapshot as the other timed
 * states. The notification carries the rule's end as startDate and shows for 10 s.
 */
package com.bralevo.unified.leaderboard.gamescenewidget.notifications

import com.bralevo.leaderboards.common.types.domain.AccumulationRule
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.flowJust
import com.bralevo.unified.leaderboard.calculateMillisTillEnd
import com.bralevo.unified.leaderboard.convertDateToMillis
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardViewModel
import com.bralevo.unified.leaderboard.gamescenewidget.NotificationData

class TimedRuleNoLongerEarnsPoints : NotificationState {
    val messageId = "LOBBY_LEADER_BOARD_NOW_NOT_EARNS_POINTS"

    val displayTime = 10_000L

    override fun fitTheBill(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        previousState: LeaderboardInfo?,
        rule: AccumulationRule?
    ): Boolean {
        // If a previous snapshot exists but its leaderboardRules is null, the elvis returns false.
        // With no previous snapshot the check is skipped.
        if (previousState != null) {
            val isAlreadyNotified = previousState.leaderboardRules?.any { it.ruleCode == rule?.ruleCode }
                ?: return false

            if (isAlreadyNotified) return false
        }
        return rule?.run {
            // The end check is strictly positive: 300_000 passes, but 0 or any negative value
            // fails. A null rule gives false.
            val isOnEnd = endDateTime != leaderBoardInfo.leaderboardEndTime
            isOnEnd &&
                calculateMillisTillEnd(
                    leaderBoardInfo.serverTimeOffset
                ) > 0L
        } ?: false
    }

    /**
     * startDate is the rule's endDateTime turned into millis with the leaderboard's server time
     * offset. It stays null when the rule or its endDateTime is null.
     */
    override fun getNotificationData(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        rule: AccumulationRule?
    ): NotificationData =
        NotificationData(
            title = leaderBoardInfo.displayName,
            message = flowJust(I18N.get(messageId)),
            leaderBoardInfo = leaderBoardInfo,
            displayTimeMillis = displayTime,
            widgetPosition = position,
            startDate = rule?.endDateTime?.let { convertDateToMillis(it, leaderBoardInfo.serverTimeOffset) }
        )
}
