/*
 * Runs ProgressDialogBlock on the given coroutine context and sends anything it throws to the
 * logger instead of rethrowing it.
 */
package com.bralevo.middle.features.geocomply

import com.bralevo.unified.utils.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class LoggedContextBlock(
    private val context: CoroutineContext,
    private val logger: Logger,
    private val helper: GeoComplyHelper
) {
    suspend operator fun invoke() = try {
        withContext(context) {
            ProgressDialogBlock(helper).invoke()
        }
    } catch (e: Throwable) {
        // Cancellation is wrapped in a new CancellationException naming the class in the third
        // frame of the current thread's stack, with the original as its cause.
        val error = if (e is CancellationException) CancellationException(
            "Cancellation of ${Thread.currentThread().stackTrace[2].className}",
            e
        ) else e
        logger.e(error)
    }
}
