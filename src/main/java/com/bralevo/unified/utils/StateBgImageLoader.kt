/*
 * Builds a StateListDrawable from the given styles on coroutineContext, then applies it to
 * bgImageTarget in the caller's context; any failure is logged and swallowed.
 */
package com.bralevo.unified.utils

import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.loadStateBgImage(
    coroutineContext: CoroutineContext, logger: Logger, bgImageTarget: View,
    context: View, styles: MutableList<StyleHelper.DrawableStyle>
) {
    try {
        val stateListDrawable = withContext(coroutineContext) { context.loadStateDrawable(styles) }
        StyleHelper.setDrawable(bgImageTarget, stateListDrawable)
    } catch (t: Throwable) {
        // Cancellation is wrapped with a message naming a class from the current thread's stack
        // trace, then logged; it is not rethrown, so the caller carries on.
        val throwable = if (t is CancellationException) {
            CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", t)
        } else {
            t
        }
        logger.e(throwable)
    }
}
