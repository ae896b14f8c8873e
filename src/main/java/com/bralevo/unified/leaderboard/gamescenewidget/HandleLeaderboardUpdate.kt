/*
 * Routes one leaderboard change to the game-scene widget. When the leaderboard was cancelled, its
 * pending delayed notifications are cancelled first. A change that needs the stack reordered is
 * queued as an UpdateWidget carrying a notification callback. Any other change is merged into
 * fullList and drawn at once. Either path passes the caller's continuation to a callback, which
 * completes it after showNotifications runs.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.utils.Logger
import kotlin.coroutines.Continuation

fun LeaderBoardViewModel.handleLeaderBoardUpdate(
    newState: LeaderboardInfo,
    previousState: LeaderboardInfo,
    continuation: Continuation<Unit>,
) {
    Logger.d("LEADER_BOARD", "Received detailed leaderBoard notification  ${newState.displayName}")
    // A cancelled leaderboard drops its pending delayed notifications
    if (newState.status == LeaderboardInfo.Status.CANCELLED_DUE_TO_NOT_ENOUGH_PARTICIPANTS ||
        newState.status == LeaderboardInfo.Status.CANCELLED_BY_ADMIN
    ) {
        delayedNotifications[newState.leaderboardId]?.forEach { it.cancelSafely() }
    }
    // This result picks the path: queued reordering, or an immediate in-place update.
    val requireStackReordering = requireStackReordering(newState, previousState)
    Logger.d("LEADER_BOARD", requireStackReordering.toString())
    if (requireStackReordering) {
        notificationsQueue.onNext(
            UpdateWidget(
                leaderBoardInfo = newState,
                updatedCallback = ShowNotificationsCallback(newState, previousState, continuation = continuation)
            )
        )
    } else {
        // replaceOrAdd runs before the redraw, so fullList already holds newState when
        // updateWidgetsNow draws it.
        replaceOrAdd(fullList, newState)
        updateWidgetsNow(list = fullList,
            callback = ShowNotificationsAfterUpdateCallback(newState, previousState, continuation = continuation)
        )
    }
}
