/*
 * Runs the initial config load on the given coroutine context and passes the outcome to one of two
 * callbacks: onResult on success, onError for any throwable.
 */
package com.bralevo.unified.splashscreen

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** loads initial configs in the given context and reports the result or the error */
internal class InitialConfigsExecutor(private val onError: (Throwable) -> Unit,
                                      private val context: CoroutineContext,
                                      private val onResult: (Unit) -> Unit,
                                      private val presenter: SplashScreenPresenter,
                                      private val checkMaintenancePage: Boolean) {
    suspend fun run() = try {
        onResult(withContext(context) { InitialConfigsLoader(presenter, checkMaintenancePage).run() })
    } catch (e: Throwable) {
        // A cancellation is rewrapped with a message naming a class from the current stack trace,
        // keeping the original as cause, and is reported rather than rethrown.
        onError(if (e is CancellationException) CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e) else e)
    }
}
