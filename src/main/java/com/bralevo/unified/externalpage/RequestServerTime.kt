package com.bralevo.unified.externalpage

import com.bralevo.unified.commons.model.servertime.ServerTimeOffsetInfo
import com.bralevo.unified.utils.Logger

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

/**
 * This is suspend function that run in a coroutine context of the caller and it is
 * using result of the [fetchServerTime] function to show the server time offset.
 * On failure the error is logged and a default server time offset is shown.
 *
 * [context] parameter is used to change context for coroutine execution.
 * [CoroutineDispatcher] should be provided via [context] parameter to indicate context for coroutine execution
 */
internal suspend fun ExternalPagePresenter.requestServerTime(context: CoroutineContext) {
    try {
        // Only the fetch is moved to the given context; showServerTime runs in the caller's
        // context.
        val result = withContext(context) { fetchServerTime(this@requestServerTime) }
        view.showServerTime(result)
    } catch (e: Throwable) {
        val report = if (e is CancellationException) {
            // The stack frame at index 2 names the class in the cancellation message, and the
            // original exception is kept as its cause.
            CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e)
        } else {
            e
        }
        Logger.e(report)
        // A default ServerTimeOffsetInfo is shown even on cancellation, so the view always gets a
        // value.
        view.showServerTime(ServerTimeOffsetInfo())
    }
}
