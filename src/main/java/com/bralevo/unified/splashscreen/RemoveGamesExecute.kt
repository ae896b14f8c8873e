/*
 * Removes the unregistered games on the dispatcher, then navigates to the next screen; on any
 * error it still navigates instead of propagating.
 */
package com.bralevo.unified.splashscreen

import kotlinx.coroutines.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal suspend fun SplashScreenPresenter.removeGamesExecute(
    dispatcher: CoroutineContext,
    listUnregisteredIds: List<String>
) {
    try {
        withContext(dispatcher) { removeGamesInit(listUnregisteredIds) }
        // Reached only after removal finished without throwing.
        navigateToNextScreen()
    } catch (e: Throwable) {
        when (e) {
            is CancellationException -> CancellationException(
                "Cancellation of " +
                        Thread.currentThread().stackTrace[2].className, e
            )
        }
        // Navigation continues even when removing the games failed
        navigateToNextScreen()
    }
}
