/*
 * Builds a two-state background on the given coroutine context and applies it to the view after
 * withContext returns.
 */
package com.bralevo.unified.utils

import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

public suspend fun CoroutineScope.setBgImageWithStatesExecute(
    context: CoroutineContext,
    logger: Logger,
    view: View,
    toolBar: View,
    first: String,
    second: String,
    firstState: IntArray,
    secondState: IntArray
) {
    try {
        // Resources come from toolBar's context, not from view.
        val stateListDrawable = withContext(context) {
            StyleHelper.getStateListDrawable(
                toolBar.context,
                first,
                second,
                firstState,
                secondState
            )
        }
        StyleHelper.setDrawable(view, stateListDrawable)
    } catch (e: Throwable) {
        // A failure, including a wrapped cancellation, is only logged, so the caller resumes
        // normally and the view keeps its old background.
        val exception: Throwable = when (e) {
            is CancellationException -> CancellationException(
                "Cancellation of ${Thread.currentThread().stackTrace[2].className}",
                e
            )
            else -> e
        }
        logger.e(exception)
    }
}
