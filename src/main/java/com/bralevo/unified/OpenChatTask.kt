/*
 * Fetches the chat URL on the supplied coroutine context, then has the activity open it with a
 * localized title. Any failure is logged and never thrown to the caller.
 */
package com.bralevo.unified

import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.utils.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@Suppress("TooGenericExceptionCaught")
internal class OpenChatTask(
    private val context: CoroutineContext,
    private val logger: Logger,
    private val activity: BaseActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Only the URL lookup runs on context; building the params and opening the URL resume
            // in the caller's context.
            val url = withContext(context) {
                activity.middleLayer.liveAgentChatHelper.getChatUrl()
            }

            val params = ExternalPageParams(
                url = url,
                title = I18N.get("LOBBY_CHAT_WINDOW_HEADER_TITLE")
            )
            activity.openUrl(params, true)
        } catch (throwable: Throwable) {
            // Tag a cancellation with the class that was running when it happened
            val e = if (throwable is CancellationException) {
                // Keeps the original cancellation as the cause and adds a message naming the class
                // of the current thread's stack frame at index 2, so the log shows where the
                // cancellation happened.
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
