/*
 * Reloads config from the intent on the given dispatcher and reports the outcome through callbacks
 * instead of throwing: onSuccess gets the Unit result, onServerError gets any failure.
 */
package com.bralevo.unified.splashscreen

import kotlinx.coroutines.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

suspend fun SplashScreenPresenter.retryClickedExecute(
    onServerError: (Throwable) -> Unit,
    dispatcher: CoroutineContext,
    onSuccess: (Unit) -> Unit
) {
    try {
        val reloadConfigResult = withContext(dispatcher) { reloadConfigFromIntent() }
        onSuccess(reloadConfigResult)
    } catch (e: Throwable) {
        // A cancellation reaches onServerError wrapped with the class name at stack trace index 2.
        when (e) {
            is CancellationException -> onServerError(
                CancellationException(
                    "Cancellation of " +
                            Thread.currentThread().stackTrace[2].className, e
                )
            )
            else -> onServerError(e)
        }
    }
}
