/*
 * Queues a notification for display. Invoke logs its title under the LEADER_BOARD tag, then pushes
 * a ShowNotification wrapping the data onto the model's notificationsQueue.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.utils.Logger

class ShowCollectNext(
    private val model: LeaderBoardViewModel,
    private val data: NotificationData
) {

    suspend operator fun invoke() {
        Logger.d(
            "LEADER_BOARD",
            "notification ${data.title} queued"
        )
        model.notificationsQueue.onNext(ShowNotification(data))
    }
}
