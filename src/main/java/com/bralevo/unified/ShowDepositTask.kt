/*
 * Resolves the URL for the given deposit UrlType on the supplied coroutine context and opens it in
 * an external browser. Any failure is logged and not propagated.
 */
package com.bralevo.unified

import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.utils.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@Suppress("TooGenericExceptionCaught")
internal class ShowDepositTask(
    private val context: CoroutineContext,
    private val logger: Logger,
    private val activity: BaseActivity,
    private val depositUrlType: UrlType
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // The lookup runs on context; the browser launch after it resumes in the caller's
            // context.
            val url = withContext(context) {
                activity.middleLayer.getUrls.getUrl(depositUrlType)
            }
            AndroidUtils.openUrlInExternalBrowser(activity, url)
        } catch (throwable: Throwable) {
            // Tag a cancellation with the class that was running when it happened
            val e = if (throwable is CancellationException) {
                // Tags the cancellation the same way as OpenChatTask: the cause is kept, and the
                // message names the class at stack index 2.
                CancellationException(
                    "Cancellation of " + Thread.currentThread().stackTrace[2].className,
                    throwable
                )
            } else {
                throwable
            }
            logger.e(e)
        }
    }
}
