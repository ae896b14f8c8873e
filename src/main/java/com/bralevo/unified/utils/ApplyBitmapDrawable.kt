/*
 * Loads the bitmap called name from themeContext on the given dispatcher, then sets it on view as
 * a NinePatchDrawable or a plain BitmapDrawable built with baseContext resources. Any failure,
 * including a null bitmap or null normal, is caught and logged rather than rethrown.
 */
package com.bralevo.unified.utils

import android.content.Context
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlin.text.contains
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

@Suppress("FunctionName")
internal suspend fun ApplyBitmapDrawable(
    dispatcher: CoroutineContext,
    logger: Logger,
    normal: String?,
    baseContext: Context,
    view: View,
    themeContext: Context,
    name: String
) {
    try {
        val bitmap = withContext(dispatcher) {
            // A null result throws here, so control jumps to the catch and the view keeps its
            // current drawable.
            StyleHelper.getBitmap(themeContext, name)!!
        }
        val neededDrawable = bitmap.ninePatchChunk
        // nine-patch only when the name marks it as such and the chunk is valid
        if (normal!!.contains(".9") && NinePatch.isNinePatchChunk(neededDrawable)) {
            val drawable =
                NinePatchDrawable(baseContext.resources, bitmap, neededDrawable, Rect(), null)
            StyleHelper.setDrawable(view, drawable)
        } else {
            StyleHelper.setDrawable(view, BitmapDrawable(baseContext.resources, bitmap))
        }
    } catch (ex: Throwable) {
        // cancellations are logged tagged with the calling class
        val error = if (ex is CancellationException) {
            // Frame 2 of the current thread's stack is taken as the caller, and the caught
            // exception is kept as the cause.
            CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, ex)
        } else {
            ex
        }
        logger.e(error)
    }
}
