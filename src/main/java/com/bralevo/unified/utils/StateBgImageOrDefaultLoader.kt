/*
 * Builds a state-list drawable from two drawable names and their state arrays on coroutineContext,
 * then applies it to bgImageTarget. If loading or applying throws anything, cancellation included,
 * defaultImage is set as the background of exceptionReplacementContext and the throwable is not
 * rethrown.
 */
package com.bralevo.unified.utils

import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.loadStateBgImageOrDefault(
    coroutineContext: CoroutineContext, exceptionReplacementContext: View, defaultImage: String,
    bgImageTarget: View, context: View, firstDrawableName: String, secondDrawableName: String,
    firstState: IntArray, secondState: IntArray
) {
    try {
        // Only the loading switches to the supplied context; setDrawable below runs in the
        // caller's context.
        val stateListDrawable = withContext(coroutineContext) {
            context.loadStateDrawableOrDefault(
                firstDrawableName,
                secondDrawableName, firstState, secondState
            )
        }
        StyleHelper.setDrawable(bgImageTarget, stateListDrawable)
    } catch (t: Throwable) {
        if (t is CancellationException) {
            CancellationException(
                "Cancellation of ${Thread.currentThread().stackTrace[2].className}",
                t
            )
            StyleHelper.setBgImage(exceptionReplacementContext, defaultImage)
        } else {
            StyleHelper.setBgImage(exceptionReplacementContext, defaultImage)
        }
    }
}
