/*
 * Runs EmptyMessageProgressDialogBlock on the given coroutine context and logs any throwable it
 * raises rather than passing it on.
 */
package com.bralevo.middle.features.geocomply

import com.bralevo.unified.utils.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class LoggedEmptyMessageBlock(
    private val context: CoroutineContext,
    private val logger: Logger,
    private val helper: GeoComplyHelper
) {
    suspend operator fun invoke() = try {
        // withContext runs the block on context and resumes the caller on its own context
        // afterwards.
        withContext(context) {
            EmptyMessageProgressDialogBlock(helper).invoke()
        }
    } catch (e: Throwable) {
        // A CancellationException is replaced by one whose message names the class at stack frame
        // index 2 of the current thread, keeping the original as cause.
        val error = if (e is CancellationException) CancellationException(
            "Cancellation of ${Thread.currentThread().stackTrace[2].className}",
            e
        ) else e
        logger.e(error)
    }
}
