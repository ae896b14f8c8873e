/*
 * Builds the lambda that runs after updateWidgetsNow draws fullList. It shows notifications for
 * the new state, passing null as the previous state when that is a StubLeaderBoardInfo, then
 * completes the continuation to resume the caller.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.middle.leaderboard.StubLeaderBoardInfo
import com.bralevo.unified.commons.utils.corouatines.complete
import kotlin.coroutines.Continuation

fun LeaderBoardViewModel.ShowNotificationsAfterUpdateCallback(
    newState: LeaderboardInfo,
    previousState: LeaderboardInfo,
    continuation: Continuation<Unit>,
) = {
    showNotifications(
        item = newState,
        previousState = if (previousState is StubLeaderBoardInfo) null else previousState
    )
    continuation.complete()

}
