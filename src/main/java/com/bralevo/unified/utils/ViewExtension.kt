/*
 * Adds two View helpers: one runs a callback once, at the next global layout pass, and the other
 * loads a bitmap into an ImageView off the main thread. The loader can also resize the view's
 * width to fit the image and calls a completion callback afterwards.
 */
package com.bralevo.unified.utils

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView

import com.bralevo.unified.commons.utils.corouatines.newUiScope

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun View.onMeasured(callback: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener is removed before the callback runs, so the callback fires only once.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback()
        }
    })
}

fun ImageView.setLoadedImage(
    path: String,
    adjustViewForImageSize: Boolean = false,
    loadImageCompletable: () -> Unit = {}
) {
    val uiScope = newUiScope
    uiScope.launch {
        try {
            val bitmap = withContext(Dispatchers.IO + Job()) {
                // The `!!` turns a null bitmap into an exception, which the catch below logs.
                StyleHelper.getBitmap(context, path)!!
            }

            setImageBitmap(bitmap)

            if (adjustViewForImageSize) {
                // This keeps the image's aspect ratio at the current height; for example, height
                // 100 with a 200×400 bitmap gives width 50.
                layoutParams.width =
                    (layoutParams.height.toFloat() / bitmap.height * bitmap.width).toInt()
            }
        } catch (e: Throwable) {
            // Cancellations are wrapped so the log shows where they came from
            val error = if (e is CancellationException) {
                CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, e)
            } else {
                e
            }
            Logger.e(error)
        } finally {
            // The completion callback runs whether the load succeeded or failed.
            uiScope.launch {
                loadImageCompletable()
            }
        }
    }
}
