/*
 * Loads the games suggested for removal on the given context, then navigates on when there are
 * none, or else shows the removal dialog. Any throwable, including cancellation, is only logged.
 */
package com.bralevo.unified.splashscreen

import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Handles successful initialisation */
internal class InitializationSuccessHandler(
    private val context: CoroutineContext,
    private val logger: Logger,
    private val presenter: SplashScreenPresenter
) {
    suspend fun run() {
        try {
            val suggestedRemovals = withContext(context) { SuggestedRemovalsLoader(presenter).run() }
            // This must be set before navigating: login shows on start only when the licensee
            // enables it and no user is logged in.
            presenter.showLoginOnStart = presenter.middleLayer.repository.configs.licenseeSettings.showLoginOnStart && !presenter.middleLayer.repository.userInfo.isLoggedIn
            if (suggestedRemovals.isEmpty()) presenter.navigateToNextScreen() else presenter.showRemovalDialog(suggestedRemovals)
        } catch (e: Throwable) {
            logger.e(if (e is CancellationException) CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e) else e)
        }
    }
}
