package com.bralevo.unified.externalpage

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * Init url executor.
 *
 * @property presenter owner class.
 * @property context to execute on.
 * @property onResult callback.
 * @property onError callback.
 */
class InitUrlExecutor(
        private val presenter: ExternalPagePresenter,
        private val context: CoroutineContext,
        private val onResult: (String) -> Unit,
        private val onError: (Throwable) -> Unit
) {
    /**
     * Executes request for url.
     */
    suspend fun run() {
        try {
            // getUrl runs on the given context. onResult is called only after it returns, back in
            // the caller's context.
            val result = withContext(context) {
                presenter.model.getUrl()
            }
            onResult(result)
        } catch (exception: Throwable) {
            // Every failure goes to onError and is not rethrown. A cancellation is wrapped in a
            // new one named after the class at stack depth 2, with the original as cause.
            when (exception) {
                is CancellationException -> onError(CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", exception))
                else -> onError(exception)
            }
        }

    }
}
