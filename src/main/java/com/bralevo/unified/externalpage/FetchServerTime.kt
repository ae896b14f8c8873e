package com.bralevo.unified.externalpage

import com.bralevo.unified.commons.model.servertime.ServerTimeOffsetInfo

/**
 * Suspendable function that fetches server time from the ums service.
 *
 * Context for coroutine is propagated from the calling coroutine.
 */
internal suspend fun fetchServerTime(presenter: ExternalPagePresenter): ServerTimeOffsetInfo {
    // Any failure from the ums call propagates to the caller, which decides on the fallback.
    return presenter.middleLayer.umsService.getServerTimeOffset()
}
