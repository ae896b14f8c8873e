/*
 * Works out which notifications a leaderboard snapshot should raise. notifications takes at most
 * one status notification from statesList, then tests each timed rule of the game against each
 * entry of timedRuleList and collects every match. Both lists are shared top-level values built
 * once.
 */
package com.bralevo.unified.leaderboard.gamescenewidget.notifications

import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardViewModel
import com.bralevo.unified.leaderboard.gamescenewidget.NotificationData
import com.bralevo.unified.leaderboard.timedRulesForGame
import com.bralevo.unified.utils.Logger

fun LeaderboardInfo.notifications(
    position: LeaderBoardViewModel.WidgetPosition,
    previousState: LeaderboardInfo? = null,
    gameCode: String
): List<NotificationData> {
    val notificationList = mutableListOf<NotificationData>()
    // Because firstOrNull is used, the order of statesList acts as a priority: only the earliest
    // matching state is kept, and every status state receives a null rule.
    val state =
        statesList.firstOrNull() { it.fitTheBill(this, position, previousState, null) }
    state?.run {
        Logger.d(
            "LEADER_BOARD",
            "Defined notification: " +
                    " state = ${this::class.java.simpleName}, " +
                    "position - $position, " +
                    "leaderBoard - ${this@notifications.displayName}"

        )

        notificationList.add(getNotificationData(this@notifications, position, null))
    }
    // Timed checks do not exclude one another, so one rule can yield several notifications. They
    // always come after the status notification in the returned list.
    timedRulesForGame(gameCode).forEach { rule ->
        timedRuleList.filter { it.fitTheBill(this, position, previousState, rule) }.forEach {
            notificationList.add(it.getNotificationData(this, position, rule))
            Logger.d(
                "LEADER_BOARD",
                "Defined notification: " +
                        "state = ${it::class.java.simpleName}, " +
                        "position - $position, " +
                        "leaderBoard - ${this@notifications.displayName}"
            )
        }
    }
    // The list is empty when no state fits and none of the game's timed rules matches.
    return notificationList
}

val statesList = listOf<NotificationState>(
    LeaderBoardAvailableNotJoined(),
    LeaderBoardAvailableAndJoined(),
    LeaderBoardActiveNotJoined(),
    LeaderBoardActiveJoined(),
    LeaderBoardStarted(),
    LeaderBoardCompleted(),
    LeaderBoardFinished(),
    LeaderBoardCanceled()
)

val timedRuleList = listOf<NotificationState>(
    TimedRuleStartsEarnPointsIn_5_2_mins(),
    TimedRuleStartsEarnPointsIn_2_1_mins(),
    TimedRuleNowEarnsPoints(),
    TimedRuleJustStartedEarningPoints(),
    TimedRuleStopsEarnPointsIn_5_2_mins(),
    TimedRuleStopsEarnPointsIn_2_1_mins(),
    TimedRuleNoLongerEarnsPoints(),
    TimedRuleJustStoppedEarningPoints(),
)
