/*
 * Initialises the installer on the given context, then updates the splash logo back in the
 * caller's context. The logo is updated only if initialisation completes, and any failure,
 * including cancellation, is logged, not rethrown.
 */
package com.bralevo.unified.splashscreen

import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** update splash screen logo image */
internal class LogoUpdater(
    private val context: CoroutineContext,
    private val logger: Logger,
    private val presenter: SplashScreenPresenter
) {
    suspend fun run(){
        try {
            withContext(context) { InstallerInitializer(presenter).run() }
            presenter.updateLogo()
        } catch (e: Throwable) {
            logger.e(if (e is CancellationException) CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e) else e)
        }
    }
}
