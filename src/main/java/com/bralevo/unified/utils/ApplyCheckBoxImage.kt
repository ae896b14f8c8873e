/*
 * Builds a checked and unchecked state drawable from two image names in the given coroutine
 * context, then sets it as the check box's button drawable in the caller's context. Failures,
 * cancellation included, are logged and not rethrown.
 */
package com.bralevo.unified.utils

import android.content.Context
import androidx.appcompat.widget.AppCompatCheckBox
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

suspend fun applyCheckBoxImage(
    coroutineContext: CoroutineContext,
    logger: Logger,
    checkBox: AppCompatCheckBox,
    context: Context,
    selectedImage: String?,
    buttonImage: String?
) {
    try {
        checkBox.buttonDrawable = withContext(coroutineContext) {
            loadCheckedStateDrawable(context, selectedImage, buttonImage)
        }

        // Re-apply the current padding after the drawable change
        checkBox.setPadding(checkBox.paddingLeft, checkBox.paddingTop, checkBox.paddingRight, checkBox.paddingBottom)
    } catch (throwable: Throwable) {
        // A cancellation gets a message naming the class at index 2 of the current stack trace,
        // and the original is kept as the cause.
        val error = if (throwable is CancellationException) {
            CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", throwable)
        } else {
            throwable
        }
        logger.e(error)
    }
}
