/*
 * Looks up the account status overview URL on the given coroutine context, then asks the
 * fragment's activity to open it as an external page with a header. Any throwable raised along the
 * way is logged instead of being thrown to the caller.
 */
package com.bralevo.unified.main

import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.webkit.ExternalPageNavigator
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.utils.Logger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

internal suspend fun openVerificationUrl(coroutineContext: CoroutineContext, logger: Logger, fragment: MainScreenFragment) {
    try {
        withContext(coroutineContext) {
            // Only this lookup runs on the supplied context; the let block afterwards runs back on
            // the caller's context.
            fragment.middle.getUrls.getUrl(UrlType.ACCOUNT_STATUS_OVERVIEW)
        }.let {
            // If the activity is not an ExternalPageNavigator, nothing opens and nothing is
            // logged.
            with (fragment.activity) {
                (this as? ExternalPageNavigator)?.openUrl(
                    pageParams = ExternalPageParams(url = it!!),
                    noHeader = false,
                )
            }
        }
    } catch (e: Throwable) {
        // Cancellations are wrapped so the log shows which caller was cancelled
        logger.e(
            if (e is CancellationException) {
                // Takes the class name from two frames up the current thread's stack and keeps the
                // original exception as the cause.
                CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, e)
            } else {
                e
            }
        )
    }
}
