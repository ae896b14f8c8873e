package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.unified.leaderboard.formatTime
import com.bralevo.unified.utils.Logger

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

import kotlin.coroutines.CoroutineContext

/**
 * Logs that a notification has been postponed.
 *
 * Switches to the given context, reads the first message of the notification and writes
 * the delay, title and message to the log. Errors are reported to the given logger;
 * cancellations are wrapped with the name of the calling class first.
 *
 * @param context The coroutine context to use for this operation
 * @param logger The logger to use for error handling
 * @param delay The delay in milliseconds the notification is postponed for
 * @param data The postponed notification data
 */
internal suspend fun showPostponedNotification(
    context: CoroutineContext,
    logger: Logger,
    delay: Long,
    data: NotificationData
) = try {
    // The message is a flow, so first() suspends until one value arrives; an empty flow throws
    // NoSuchElementException, which the catch below logs.
    withContext(context) {
        Logger.d("LEADER_BOARD", "Postponed notification : ${formatTime(delay)},  '${data.title} ${data.message.first()}' postponed for")
    }
} catch (error: Throwable) {
    // A cancellation is rethrown only as a logged wrapper here, never propagated, so the caller is
    // not cancelled by this call.
    val tr = if (error is CancellationException)
        // Frame 2 is read from the thread's stack trace to name the calling class in the wrapped
        // message.
        CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", error)
    else
        error
    logger.e(tr)
}
