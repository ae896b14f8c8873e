/*
 * Logs out through AlertLogoutStep on the given coroutine context, then force-closes the activity.
 * The close is skipped when logout throws, and every failure is only logged, so the caller never
 * sees it.
 */
package com.bralevo.unified.multiple

import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class AlertLogoutAndCloseSecond(
    private val context: CoroutineContext,
    private val logger: Logger,
    private val activity: MultipleGamesActivity
) {
    suspend operator fun invoke() {
        try {
            withContext(context) { AlertLogoutStep(activity).invoke() }
            activity.closeForce()
        } catch (throwable: Throwable) {
            // Cancellations are wrapped with the calling class name before being logged
            logger.e(if (throwable is CancellationException) {
                // The original throwable stays attached as the cause, so the logout failure's
                // stack is kept in the log.
                CancellationException("Cancellation of "+ Thread.currentThread().stackTrace[2].className, throwable)
            } else throwable)
        }
    }
}
