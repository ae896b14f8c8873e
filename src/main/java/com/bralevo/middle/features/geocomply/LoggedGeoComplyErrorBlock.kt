/*
 * Runs GeoComplyErrorProgressDialogBlock on the given coroutine context with the stored error and
 * fragment manager, logging any throwable instead of rethrowing it.
 */
package com.bralevo.middle.features.geocomply

import androidx.fragment.app.FragmentManager
import com.bralevo.unified.utils.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class LoggedGeoComplyErrorBlock(
    private val context: CoroutineContext,
    private val logger: Logger,
    private val helper: GeoComplyHelper,
    private val error: Throwable,
    private val manager: FragmentManager
) {
    suspend operator fun invoke() = try {
        withContext(context) {
            // A new block is built on every invoke, so an error that is not a GeoComplyException
            // surfaces here as a ClassCastException and gets logged.
            GeoComplyErrorProgressDialogBlock(
                helper,
                error,
                manager
            ).invoke()
        }
    } catch (e: Throwable) {
        // This local error shadows the constructor's error; only the caught throwable, or its
        // cancellation wrapper, is logged.
        val error = if (e is CancellationException) CancellationException(
            "Cancellation of ${Thread.currentThread().stackTrace[2].className}",
            e
        ) else e
        logger.e(error)
    }
}
