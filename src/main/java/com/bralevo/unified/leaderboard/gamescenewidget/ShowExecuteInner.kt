/*
 * Logs a notification's title plus the first element of its message. An empty message makes
 * first() throw NoSuchElementException.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.flow.first

class ShowExecuteInner(private val data: NotificationData) {

    suspend operator fun invoke() {

        Logger.d("LEADER_BOARD", "Queued notification: ${data.title} ${data.message.first()}")
    }

}
