/*
 * Runs when a shown notification is dismissed and resumes the waiting caller. If the notification
 * asks to hide its widget, entries accepted by LeaderboardIdMatcher are removed from fullList and
 * the list is redrawn, with completion handed to CompletionCallback. Otherwise the continuation
 * completes at once.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.unified.commons.utils.corouatines.complete
import kotlin.coroutines.Continuation

class NotificationDismissAction(
    private val notificationData: NotificationData,
    private val viewModel: LeaderBoardViewModel,
    private val continuation: Continuation<Unit>,
) : () -> Unit {
    override fun invoke() {
        if (notificationData.hideWidgetAfterNotification) {
            viewModel.fullList.removeAll(LeaderboardIdMatcher(notificationData))
            viewModel.updateWidgetsNow(
                list = viewModel.fullList,
                callback = CompletionCallback(continuation)
            )
        } else {
            continuation.complete()
        }
    }
}
