/*
 * Builds a default pressed drawable from normal on the given dispatcher and sets it on view.
 * Failures are logged, not rethrown.
 */
package com.bralevo.unified.utils

import android.content.Context
import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

@Suppress("FunctionName")
internal suspend fun ApplyPressedDrawable(
    dispatcher: CoroutineContext,
    logger: Logger,
    view: View,
    normal: String,
    context: Context
) {
    try {
        val drawable = withContext(dispatcher) {
            StyleHelper.createDefaultPressedDrawable(normal, context)
        }
        // This runs after withContext returns, so it runs in the caller's context.
        StyleHelper.setDrawable(view, drawable)
    } catch (ex: Throwable) {
        // cancellations are logged tagged with the calling class
        val error = if (ex is CancellationException) {
            // Frame 2 of the stack names the caller, and the caught exception stays as the cause.
            CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, ex)
        } else {
            ex
        }
        logger.e(error)
    }
}
