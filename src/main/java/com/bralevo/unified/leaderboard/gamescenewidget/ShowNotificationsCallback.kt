/*
 * Builds the updatedCallback that an UpdateWidget carries through notificationsQueue. It shows
 * notifications for the new state, treating a StubLeaderBoardInfo previous state as null, then
 * completes the update's continuation.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.middle.leaderboard.StubLeaderBoardInfo
import com.bralevo.unified.commons.utils.corouatines.complete
import kotlin.coroutines.Continuation

fun LeaderBoardViewModel.ShowNotificationsCallback(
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
