package com.bralevo.middle

import com.bralevo.unified.utils.Logger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * Logs the current user out, reporting any failure to [logger]
 */
suspend fun MiddleLayer.invalidate(
    context: CoroutineContext,
    logger: Logger
) {
    try {
        withContext(context) {
            userService.logout()
        }
    } catch (e: Throwable) {
        // Cancellations are wrapped so the log shows where they were caught
        val error = if (e is CancellationException) {
            // Index 2 of the current thread's stack trace names the class in the message; the
            // original exception stays attached as the cause.
            CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e)
        } else {
            e
        }
        // Every failure, cancellation included, is logged and swallowed, so callers never see
        // logout fail.
        logger.e(error)
    }
}
