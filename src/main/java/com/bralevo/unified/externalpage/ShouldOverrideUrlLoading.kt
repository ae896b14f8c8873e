package com.bralevo.unified.externalpage

import com.bralevo.unified.utils.Logger

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

/**
 * This is suspend function that run in a coroutine context of the caller,
 * it logs the user out and then goes to the main screen.
 *
 * [context] parameter is used to change context for coroutine execution.
 * [CoroutineDispatcher] should be provided via [context] parameter to indicate context for coroutine execution
 */
internal suspend fun ExternalPagePresenter.shouldOverrideUrlLoading(context: CoroutineContext) {
    try {
        withContext(context) { logoutUser(this@shouldOverrideUrlLoading) }
        // If navigator is null or logout throws, no navigation happens.
        navigator?.goToMainScreen()
    } catch (e: Throwable) {
        val report = if (e is CancellationException) {
            CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e)
        } else {
            e
        }
        // Errors are only logged and never rethrown, so cancellation does not propagate.
        Logger.e(report)
    }
}
