/*
 * Resolves a URL for the given type on the supplied context, opens it in the browser, then closes
 * the current screen; failures are handed to the presenter with the passed view.
 */
package com.bralevo.unified.externalpage

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

suspend fun ExternalPagePresenter.openUrlInBrowserAndClose(
    context: CoroutineContext,
    presenter: ExternalPagePresenter,
    view: ExternalPageContract.View,
    navigator: ExternalPageContract.Navigator,
    urlType: String
) = try {
    // If this lookup throws, neither the browser nor the close step runs.
    val url: String = withContext(context) { presenter.middleLayer.getUrls.getUrl(urlType) }
    navigator.openUrlInBrowser(url = url)
    // Runs only after the browser call returns, so the screen closes after the hand-off.
    navigator.closeCurrentScreen()
} catch (throwable: Throwable) {
    // A cancellation is wrapped with the name of the calling class before it is reported
    val error = if (throwable is CancellationException) {
        CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", throwable)
    } else {
        throwable
    }
    presenter.handleError(error, view)
}
