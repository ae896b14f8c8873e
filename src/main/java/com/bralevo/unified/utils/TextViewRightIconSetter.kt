/*
 * Does the same as the left-icon setter, but for the right side. It fetches style.buttonRightIcon
 * as a bitmap and applies it through StyleHelper.setButtonImageRight. The callable object starts
 * the load each time it is invoked.
 */
package com.bralevo.unified.utils

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import com.bralevo.middle.model.config.lobby.style.Style
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private class TextViewRightIconSetter(
    private val button: View, private val style: Style, private val loadIconCompletable: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // This cast comes before the try block, so a non-TextView button throws ClassCastException
        // to the caller rather than being caught and logged.
        val context = (button as TextView).context
        // The bitmap is loaded on IO; the icon is applied back on the UI scope
        StyleHelper.uiScope.launch(EmptyCoroutineContext) {
            try {
                // A fresh Job is added to the IO context, so this block runs under its own Job
                // rather than as a child of the launching coroutine's Job.
                val bitmap = withContext(Dispatchers.IO + Job()) {
                    StyleHelper.getBitmap(context, style.buttonRightIcon)
                }
                val rightIconDrawable = BitmapDrawable(context.resources, bitmap)
                StyleHelper.setButtonImageRight(
                    button, rightIconDrawable, style, loadIconCompletable
                )
                button.invalidate()
            } catch (e: Throwable) {
                Logger.e(
                    if (e is CancellationException) {
                        CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e)
                    } else {
                        e
                    }
                )
            } finally {
                // This finally block launches loadIconCompletable whether the bitmap load and the
                // icon update succeeded or threw.
                StyleHelper.uiScope.launch {
                    loadIconCompletable()
                }
            }
        }
    }
}
