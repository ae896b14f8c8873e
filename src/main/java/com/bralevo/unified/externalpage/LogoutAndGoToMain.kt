/*
 * Logs the user out on the given coroutine context, then asks the presenter's navigator to show
 * the main screen; any failure is logged instead of passed on.
 */
package com.bralevo.unified.externalpage

import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

suspend fun ExternalPagePresenter.logoutAndGoToMain(
    context: CoroutineContext,
    logger: Logger,
    presenter: ExternalPagePresenter
) =
    try {
        // The call returns to the caller's context before navigation below.
        withContext(context) { presenter.middleLayer.userService.logout() }
        // Runs only if logout did not throw; with a null navigator nothing is shown.
        presenter.navigator?.goToMainScreen()
    } catch (throwable: Throwable) {
        // A cancellation is wrapped with the name of the calling class before it is logged
        val error = if (throwable is CancellationException) {
            CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", throwable)
        } else {
            throwable
        }
        logger.e(error)
    }
