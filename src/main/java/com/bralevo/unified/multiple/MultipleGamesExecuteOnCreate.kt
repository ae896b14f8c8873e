/*
 * Runs the activity's onCreate work on a given coroutine context and logs any failure instead of
 * rethrowing it, wrapping cancellations so the log names the calling class.
 */
package com.bralevo.unified.multiple

import com.bralevo.unified.utils.Logger

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

internal suspend fun CoroutineScope.executeOnCreate(context: CoroutineContext, logger: Logger, activity: MultipleGamesActivity) {
    try {
        // withContext switches to the given context and suspends until the block returns or
        // throws.
        withContext(context) {
            activity.executeOnCreateBlock()
        }
    } catch (ex: Throwable) {
        // Cancellations are wrapped so the log shows which class was cancelled
        logger.e(
            if (ex is CancellationException) CancellationException(
                "Cancellation of ${Thread.currentThread().stackTrace[2].className}", ex
            ) else ex
        )
    }
}
