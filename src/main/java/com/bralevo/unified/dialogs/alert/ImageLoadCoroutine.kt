/*
 * Loads an inline image through asyncIO, puts it into the URLDrawable placeholder and then
 * refreshes the text view. No failure escapes to the caller.
 */
package com.bralevo.unified.dialogs.alert

import android.graphics.drawable.BitmapDrawable

import com.bralevo.unified.commons.utils.corouatines.asyncIO
import com.bralevo.unified.utils.Logger

import kotlinx.coroutines.CancellationException

suspend fun imageLoadCoroutine(
    spannable: Alert.ImageLoaderForSpannable,
    realSource: String,
    urlDrawable: Alert.URLDrawable,
    logger: Logger
) {
    try {
        val bitmap = asyncIO { bitmapLoadCoroutine(spannable, realSource) }.await()
        // A null bitmap leaves the placeholder and the text as they were.
        bitmap?.let {
            urlDrawable.drawable = BitmapDrawable(spannable.context.resources, bitmap)
            // Re-assign the text so the view redraws with the loaded image
            spannable.view.text = spannable.view.text
        }
    } catch (e: Throwable) {
        // A cancellation is wrapped with a class name taken from the stack and then logged instead
        // of rethrown, so this function returns normally even when cancelled.
        val error = if (e is CancellationException) {
            CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e)
        } else e
        logger.e(error)
    }
}
