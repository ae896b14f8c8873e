/*
 * Loads config on the given dispatcher and finishes initialization only if the splash video has
 * already ended, then tries the network splash video; failures are logged, not propagated.
 */
package com.bralevo.unified.splashscreen

import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal suspend fun SplashScreenPresenter.onSuccessConfigExecute(
    dispatcher: CoroutineContext,
    logger: Logger
) {
    try {
        withContext(dispatcher) { loadConfigAndSendEvent() }

        // While the video is still playing, initialization success is not handled here.
        if (splashVideoFinished) {
            handleInitializationSuccess()
            Logger.d("Initialization", "handleInitializationSuccess")
        }
        loadSplashVideoFromNetworkIfNeed()
    } catch (e: Throwable) {
        // A cancellation is logged wrapped with a class name read from the current thread's stack
        // trace.
        when (e) {
            is CancellationException -> logger.e(
                CancellationException(
                    "Cancellation of " +
                            Thread.currentThread().stackTrace[2].className, e
                )
            )
            else -> logger.e(e)
        }
    }
}
