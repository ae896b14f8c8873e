/*
 * Loads the normal and selected bitmaps by name, builds a four-state background from them and
 * applies it to the view. Any failure is logged instead of propagating.
 */
package com.bralevo.unified.utils

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import com.bralevo.unified.commons.utils.corouatines.asyncIO
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

public suspend fun CoroutineScope.setBgImageWithSelectedLaunch(context: Context,
                                                               view: View,
                                                               normal: String,
                                                               selected: String, logger: Logger) {
    try {
        // Both loads start before either is awaited, so they can overlap.
        val normalBitmap = asyncIO {
            StyleHelper.getBitmap(context, normal)
        }
        val selectedBitmap = asyncIO {
            StyleHelper.getBitmap(context, selected)
        }
        // StateListDrawable uses the first added state that matches, so selected-pressed must come
        // before selected, and pressed before normal.
        val img = StateListDrawable()
        BitmapDrawable(context.resources, selectedBitmap.await()).also {
            // An alpha of 127 out of 255 draws the pressed variants about half transparent.
            it.alpha = 127
            img.addState(StyleHelper.selectedPressedState, it)
        }
        img.addState(StyleHelper.selectedState, BitmapDrawable(context.resources, selectedBitmap.await()))
        BitmapDrawable(context.resources, normalBitmap.await()).also {
            it.alpha = 127
            img.addState(StyleHelper.pressedState, it)
        }
        img.addState(StyleHelper.normalState, BitmapDrawable(context.resources, normalBitmap.await()))
        StyleHelper.setDrawable(view, img)
    } catch (e: Throwable) {
        // A cancellation is wrapped with a class name taken from the current thread's stack trace.
        // Every failure is logged and not rethrown.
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
