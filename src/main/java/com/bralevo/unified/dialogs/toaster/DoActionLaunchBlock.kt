/*
 * Handles a toaster action by resolving its page URL off the caller's thread, opening it through
 * the activity, then sending a "shop_opened" analytics event with the source "engagement_msg". Any
 * throwable from these steps is logged and not rethrown, cancellation included.
 */
package com.bralevo.unified.dialogs.toaster

import android.app.Activity

import com.bralevo.middle.features.toastermessage.ToasterAction
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.webkit.ExternalPageNavigator
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.utils.Logger

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class DoActionLaunchBlock(
    private val activity: Activity,
    private val delegate: ToasterDelegate,
    private val action: ToasterAction,
    private val logger: Logger
) {

    suspend operator fun invoke() {
        try {
            // The lookup runs on the IO dispatcher, and the explicit Job() makes that block a
            // child of a new Job instead of the caller's.
            val externalPageUrl = withContext(Dispatchers.IO + Job()) {
                ResolveActionUrl(action, delegate).invoke()
            }
            // Shop and map pages open full screen, without header or sub-header.
            (activity as? ExternalPageNavigator)?.openUrl(
                ExternalPageParams(url = externalPageUrl, hideSubHeader = true),
                noHeader = true
            )
            // This still runs when the activity is not an ExternalPageNavigator, in which case no
            // page has opened.
            delegate.middleLayer.analytics.sendEvent(
                Events.just("shop_opened")
                    .withPlaceholder("{shop_source}", "engagement_msg")
            )
        } catch (e: Throwable) {
            // Cancellations are wrapped so the log shows which caller was cancelled
            val errToLog =
                if (e is CancellationException) {
                    // Index 2 of the current thread's stack trace supplies the class name in the
                    // message.
                    CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e)
                } else {
                    e
                }
            logger.e(errToLog)
        }
    }
}
