package com.bralevo.unified.externalpage

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * This is suspend function that run in a coroutine context of the caller
 * it is using result of the [fetchWebPageUrl] function to load the web page url.
 *
 * [context] parameter is used to change context for coroutine execution.
 * [CoroutineDispatcher] should be provided via [context] parameter to indicate context for coroutine execution.
 */
internal suspend fun ExternalPagePresenter.loadOpenWebPage(
    context: CoroutineContext,
    urlType: String,
    errorView: ExternalPageContract.View,
    webView: ExternalPageContract.View
) {
    try {
        // Only the fetch runs in the given context; loadUrl below runs back in the caller's
        // context after withContext returns.
        val url: String = withContext(context) { fetchWebPageUrl(this@loadOpenWebPage, urlType) }
        webView.loadUrl(url)
    } catch (e: Throwable) {
        val report = if (e is CancellationException) {
            // Cancellation is wrapped with the class name taken from stack frame index 2, and the
            // original is kept as the cause.
            CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e)
        } else {
            e
        }
        // Every failure, cancellation included, goes to handleError with the error view rather
        // than being rethrown.
        handleError(report, errorView)
    }
}
