/*
 * Runs after an UpdateWidget redraw: it invokes that action's updatedCallback, such as
 * ShowNotificationsCallback, then completes the queue's own continuation.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.unified.commons.utils.corouatines.complete
import com.bralevo.unified.utils.Logger
import kotlin.coroutines.Continuation

class WidgetUpdatedCallback(
    private val action: NotificationAction,
    private val continuation: Continuation<Unit>,
) : () -> Unit {
    override fun invoke() {
        Logger.d("LEADER_BOARD", "widgetes updated")
        (action as UpdateWidget).updatedCallback.invoke()
        continuation.complete()
    }
}
