/*
 * Runs lobby.makeGeoComplyCheck on the given context, then passes the result Intent, which may be
 * null, to onLoginResult; onLoginResult is skipped if the check throws, and a failure in either
 * step is logged through the passed logger without closing the activity.
 */
package com.bralevo.unified.multiple

import android.content.Intent
import com.bralevo.unified.utils.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

suspend fun MultipleGamesActivity.onActivityResultBlock(context: CoroutineContext, logger: Logger, data: Intent?) {
    try {
        withContext(context) {
            lobby.makeGeoComplyCheck(this@onActivityResultBlock)
        }
        onLoginResult(data)
    } catch (error: Throwable) {
        var e = error
        if (e is CancellationException) {
            // The wrapper names a stack frame's class; the original stays as cause.
            e = CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e)
        }
        logger.e(e)
    }
}
