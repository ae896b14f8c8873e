/*
 * Resolves a deep-linked app id against the more-apps list and, on a match, hands that app to
 * openAppAction. The list is fetched on the caller's context, and the open step is then started
 * separately. Any failure is logged instead of propagating.
 */
package com.bralevo.unified

import androidx.lifecycle.lifecycleScope
import com.bralevo.unified.utils.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.handleDeepLinkApp(
    context: CoroutineContext,
    logger: Logger,
    appId: String?
) {
    try {
        val moreApps = withContext(context) {
            fetchMoreApps()
        }
        Logger.d(MainActivity.TAG, "moreapps${moreApps.toTypedArray().contentToString()}")
        // The id comparison ignores case, so an appId of "com.example.app" matches an
        // applicationId of "COM.EXAMPLE.APP". The first match found wins.
        val matchingApp =
            moreApps.find { it.applicationId.equals(appId!!, ignoreCase = true) }
        if (matchingApp != null) {
            val ioContext = Dispatchers.IO + Job()
            // The open step runs in the activity's lifecycleScope, so this function returns
            // without waiting for it.
            lifecycleScope.launch(EmptyCoroutineContext) {
                openAppAction(ioContext, Logger, matchingApp)
            }
        }
    } catch (exc: Throwable) {
        // Cancellations are rewrapped with the name of the calling class
        val error = if (exc is CancellationException) {
            CancellationException(
                "Cancellation of " + Thread.currentThread().stackTrace[2].className,
                exc
            )
        } else {
            exc
        }
        logger.e(error)
    }
}
