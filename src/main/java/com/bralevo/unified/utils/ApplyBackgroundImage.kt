/*
 * Loads a background bitmap in the given coroutine context, then sets it on the view as a
 * BitmapDrawable through StyleHelper.setDrawable in the caller's context. Failures, cancellation
 * included, are logged and not rethrown.
 */
package com.bralevo.unified.utils

import android.graphics.drawable.BitmapDrawable
import android.view.View
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

suspend fun applyBackgroundImage(
    coroutineContext: CoroutineContext,
    logger: Logger,
    view: View,
    imageResName: String?
) {
    try {
        val bitmap = withContext(coroutineContext) { loadBackgroundBitmap(view, imageResName) }
        StyleHelper.setDrawable(
            view = view,
            drawable = BitmapDrawable(view.context.resources, bitmap)
        )
    } catch (throwable: Throwable) {
        // A cancellation is wrapped with the class name at index 2 of the current thread's stack
        // trace, and the original is kept as the cause.
        val error = if (throwable is CancellationException) {
            CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", throwable)
        } else {
            throwable
        }
        logger.e(error)
    }
}
