package com.bralevo.unified

import com.bralevo.unified.sportswrapper.SportsWrapperFragment
import com.bralevo.unified.utils.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * Runs the alert action on [mainDispatcher], then opens the main screen unless the sports wrapper
 * is running. Any failure, including cancellation, is logged instead of rethrown.
 */
suspend fun MainActivity.handleAlertButtonClicked(
    mainDispatcher: CoroutineContext,
    logger: Logger
) {
    // The navigation check runs after withContext returns, so it only happens when the alert
    // action finished without throwing.
    try {
        withContext(mainDispatcher) {
            alertButtonClickedInner()
        }
        if (!SportsWrapperFragment.isRunned) {
            navigateToMainScreen()
        }
    } catch (e: Throwable) {
        // Cancellations are wrapped with the name of the calling class
        val throwable = if (e is CancellationException) {
            val callingClass =
                Thread.currentThread().stackTrace[2].className
            // The original cancellation is kept as the cause, so the logged trace still shows
            // where it started.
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
