/*
 * Runs lobby.logout() on the given coroutine context, then force-closes the activity only when
 * logout returns normally; any failure, including cancellation, is only logged, so the activity
 * stays open.
 */
package com.bralevo.unified.multiple

import com.bralevo.unified.utils.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

suspend fun MultipleGamesActivity.logOutBlock(context: CoroutineContext, logger: Logger) {
    try {
        withContext(context) {
            lobby.logout()
        }
        closeForce()
    }
    catch (error: Throwable) {
        var e = error
        if (e is CancellationException) {
            // Wraps the cancellation so the log names the class of a frame on the current thread's
            // stack, keeping the original as cause.
            e = CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e)
        }
        logger.e(e)
    }
}
