package com.bralevo.unified

import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.externalpage.ExternalPageFragment
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.Utils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * Resolves the url for [urlType] on [mainDispatcher] and opens it; when it is shown inside the app,
 * an external page titled [urlTitle] is added. Any failure, including cancellation, is logged.
 */
internal suspend fun MainActivity.openImsPage(
    mainDispatcher: CoroutineContext,
    logger: Logger,
    urlTitle: String,
    urlType: UrlType
) {
    try {
        // Only the url lookup is moved to mainDispatcher; the open call below runs on the caller's
        // context.
        val urlId = withContext(mainDispatcher) {
            middleLayer.getUrls.getUrl(urlType.id())
        } ?: return
        // The lambda receives the resolved id and shows it in an external page titled urlTitle,
        // added as a new fragment.
        Utils.openUrlWithMode(this, middleLayer.getUrls, urlId) {
            addFragment(ExternalPageFragment.forUrlId(urlTitle, it, false), true)
        }
    } catch (e: Throwable) {
        // Cancellations are wrapped with the name of the calling class
        val throwable = if (e is CancellationException) {
            val callingClass =
                Thread.currentThread().stackTrace[2].className
            CancellationException(
                "Cancellation of $callingClass",
                e
            )
        } else {
            e
        }
        // handle exception - log it in this case, as we don't do anything else here
        logger.e(throwable)
    }
}
