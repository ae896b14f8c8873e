/*
 * Runs runOverrideUrlLoading for a presenter inside the given coroutine context, and logs any
 * failure or cancellation instead of rethrowing it.
 */
package com.bralevo.unified.sportswrapper

import com.bralevo.unified.utils.Logger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

private suspend fun runShouldOverrideUrlLoading(
    job: CoroutineContext,
    logger: Logger,
    presenter: SportsWrapperPresenter
) {
    try {
        withContext(job) {
            runOverrideUrlLoading(presenter)
        }
    } catch (err: CancellationException) {
        // Labels the cancellation with a class name taken from the current thread's stack and
        // keeps the original exception as its cause.
        val caller = Thread.currentThread().stackTrace[2].className
        val cancellation = CancellationException("Cancellation of $caller", err)
        logger.e(cancellation)
    } catch (t: Throwable) {
        logger.e(t)
    }
}
