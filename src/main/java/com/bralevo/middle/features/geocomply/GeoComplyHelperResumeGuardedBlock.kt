/*
 * Runs GeoComplyHelperResumeDialog on the given coroutine context, logging rather than rethrowing
 * any failure. This covers cancellation and the exception from a null errorMessage.
 */
package com.bralevo.middle.features.geocomply

import com.bralevo.unified.utils.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

private class GeoComplyHelperResumeGuardedBlock(
    private val context: CoroutineContext,
    private val logger: Logger,
    private val helper: GeoComplyHelper
) {
    suspend fun run() {
        try {
            withContext(context) {
                // The dialog reuses the helper's errorMessage and lastActivity.
                GeoComplyHelperResumeDialog(helper).run()
            }
        } catch (ex: Throwable) {
            var finalException: Throwable = ex
            // cancellations are re-wrapped with the name of the calling class before logging
            if (ex is kotlinx.coroutines.CancellationException) finalException = kotlinx.coroutines.CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", ex)
            // Other exceptions reach the logger as they were thrown.
            logger.e(finalException)
        }
    }
}
