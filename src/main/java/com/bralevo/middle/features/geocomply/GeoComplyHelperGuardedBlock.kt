/*
 * Shows the location progress dialog on the given coroutine context and never rethrows. Any
 * failure, cancellation included, is logged through the supplied logger instead of reaching the
 * caller.
 */
package com.bralevo.middle.features.geocomply

import androidx.fragment.app.FragmentActivity
import com.bralevo.unified.utils.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

private class GeoComplyHelperGuardedBlock(
    private val context: CoroutineContext,
    private val logger: Logger,
    private val helper: GeoComplyHelper,
    private val message: String,
    private val activity: FragmentActivity?
) {
    suspend fun run() {
        try {
            withContext(context) {
                // With a null activity nothing is shown.
                GeoComplyHelperShowProgressDialog(activity, helper, message).run()
            }
        } catch (ex: Throwable) {
            var finalException: Throwable = ex
            // cancellations are re-wrapped with the name of the calling class before logging
            if (ex is kotlinx.coroutines.CancellationException) finalException = kotlinx.coroutines.CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", ex)
            // Errors other than cancellations are logged unchanged.
            logger.e(finalException)
        }
    }
}
