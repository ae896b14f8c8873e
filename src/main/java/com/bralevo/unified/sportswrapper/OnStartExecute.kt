/*
 * Logs the user out on the given coroutine context, then refreshes the view on the caller's
 * context. Any throwable, including cancellation, is caught and logged instead of propagating.
 */
package com.bralevo.unified.sportswrapper

import com.bralevo.unified.utils.Logger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class OnStartExecute(
    private val context: CoroutineContext,
    private val logger: Logger,
    private val presenter: SportsWrapperPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            withContext(context) {
                presenter.middleLayer.userService.logout()
            }
            // This runs only after logout returns without throwing, and outside withContext, so
            // the view call happens on the caller's context.
            presenter.view.refreshPage()
        }.getOrElse {
            // Cancellations are wrapped so the log shows where they came from
            val error = if (it is CancellationException) {
                // The class name of the stack frame at index 2 labels the new exception, and the
                // original is kept as its cause.
                CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, it)
            } else {
                it
            }
            logger.e(error)
        }
    }

}
