/*
 * Starts lookups of a sub-page fragment and a base url before awaiting either, then either changes
 * only the web view's location hash or loads base plus fragment. Any failure, cancellation
 * included, is logged and not rethrown.
 */
package com.bralevo.unified.sportswrapper

import com.bralevo.unified.commons.utils.corouatines.asyncIO
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.navigateToHash(presenter: SportsWrapperPresenter, url: String, logger: Logger) = launch {
    try {
        val subPageUrl = asyncIO { SubPageUrlLookup(presenter, url)() }
        val baseUrl = asyncIO { BaseUrlLookup(presenter)() }
        // Already on the target page: only the hash is changed, otherwise the full url is loaded
        if (presenter.view.currentUrl.contains(baseUrl.await()))
            // Every # is stripped, since assigning location.hash adds the leading one itself.
            presenter.view.executeJs("window.location.hash = \"${subPageUrl.await().replace("#", "")}\"")
        else presenter.view.loadUrl(baseUrl.await() + subPageUrl.await())
    } catch (throwable: Throwable) {
        logger.e(
            if (throwable is CancellationException)
                CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", throwable)
            else throwable
        )
    }
}
