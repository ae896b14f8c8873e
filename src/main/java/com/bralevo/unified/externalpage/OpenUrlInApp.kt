/*
 * Looks up a URL for the given type on the supplied coroutine context, wraps it in page parameters
 * and asks the navigator to open it inside the app; failures go to the presenter's error handler
 * with its view.
 */
package com.bralevo.unified.externalpage

import com.bralevo.unified.commons.webkit.ExternalPageParams
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

suspend fun ExternalPagePresenter.openUrlInApp(
    context: CoroutineContext,
    presenter: ExternalPagePresenter,
    urlType: String
) =
    try {
        val params = ExternalPageParams(
            url = withContext(context) { presenter.middleLayer.getUrls.getUrl(urlType) }
        )
        // Skipped when the navigator is null.
        presenter.navigator?.openUrl(params, false)
    } catch (throwable: Throwable) {
        // A cancellation is wrapped with the name of the calling class before it is reported
        val error = if (throwable is CancellationException) {
            CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", throwable)
        } else {
            throwable
        }
        presenter.handleError(error, presenter.view)
    }
