package com.bralevo.unified.externalpage

/**
 * Suspendable function that fetches the url of the given type.
 *
 * Context for coroutine is propagated from the calling coroutine.
 */
internal suspend fun fetchWebPageUrl(presenter: ExternalPagePresenter, urlType: String): String {
    // No dispatcher switch happens here, so the call runs on whatever context the caller's
    // withContext supplied.
    return presenter.middleLayer.getUrls.getUrl(urlType)
}
