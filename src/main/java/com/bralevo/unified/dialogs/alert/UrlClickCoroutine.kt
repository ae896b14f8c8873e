/*
 * Resolves a URL template on the given background context, then passes the result to the alert's
 * urlClickListener in the caller's context. Any error, cancellation included, is only logged.
 */
package com.bralevo.unified.dialogs.alert

import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.utils.Logger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

internal suspend fun urlClickCoroutine(
    workBackgroundContext: CoroutineContext,
    logger: Logger,
    alert: Alert,
    application: LobbyApplication,
    urlTemplate: String
) {
    try {
        val url = withContext(workBackgroundContext) {
            fetchUrl(application, urlTemplate)
        }
        alert.urlClickListener.onUrlClicked(url)
    } catch (e: Throwable) {
        // stackTrace[2] names a frame above the current one in the message, and the wrapped
        // cancellation is logged and swallowed rather than rethrown.
        val error = if (e is CancellationException) {
            CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e)
        } else e
        logger.e(error)
    }
}
