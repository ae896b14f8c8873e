/*
 * Carries out one queued NotificationAction and hands the continuation to whatever finishes it. A
 * ShowNotification is posted to notificationLiveData with a NotificationDismissAction, so the
 * caller resumes on dismissal. An UpdateWidget is merged into fullList and redrawn, then resumed
 * through WidgetUpdatedCallback.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import kotlin.coroutines.Continuation

/**
 * The lambda is invoked immediately with action, so calling this runs the action.
 */
fun LeaderBoardViewModel.ShowOrUpdateNotificationAction(
    action: NotificationAction,
    continuation: Continuation<Unit>,
) = { action: NotificationAction ->
    action.let {
        when (action) {
            is ShowNotification -> {
                action.notificationData.also {
                    // The position is set before posting, so observers receive it already filled
                    // in.
                    it.widgetPosition = getDisplayPosition(it.leaderBoardInfo)
                }
                    .run {
                        notificationLiveData.value =
                            Pair(this, NotificationDismissAction(this, this@ShowOrUpdateNotificationAction, continuation))

                    }
            }
            is UpdateWidget -> {
                replaceOrAdd(fullList, action.leaderBoardInfo)
                updateWidgetsNow(
                    list = fullList,
                    callback = WidgetUpdatedCallback(action, continuation = continuation)
                )
            }
            else -> {}
        }
    }

}(action)
