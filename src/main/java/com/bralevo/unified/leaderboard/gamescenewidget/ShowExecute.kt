/*
 * Runs ShowExecuteInner for the held notification data on the injected coroutine context and logs
 * any Throwable instead of throwing it. A cancellation is caught as well and logged in wrapped
 * form, with the original exception kept as its cause.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ShowExecute(
    private val context: CoroutineContext,
    private val logger: Logger,
    private val data: NotificationData
) {

    suspend operator fun invoke() =
        try {
            withContext(context) {
                ShowExecuteInner(data).invoke()
            }
        } catch (ex: Throwable) {
            // Cancellations are rewrapped with the calling class name before logging
            val error = if (ex is CancellationException) {
                CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, ex)
            } else {
                ex
            }
            logger.e(error)
        }

}
