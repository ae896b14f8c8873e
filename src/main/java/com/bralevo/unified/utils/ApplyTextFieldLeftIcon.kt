/*
 * Loads the bitmap named by imageLeft on the IO dispatcher and sets it, tinted black, as the
 * TextView's left compound drawable while keeping the other three. Failures, including a missing
 * bitmap, are logged instead of thrown.
 */
package com.bralevo.unified.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat

import com.bralevo.unified.R

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

suspend fun applyTextFieldLeftIcon(
	ioDispatcher: CoroutineContext,
	logger: Logger,
	editText: TextView,
	resourceContext: Context,
	iconContext: Context,
	imageLeft: String,
) {
	runCatching {
		val bitmap = withContext(ioDispatcher) { loadTextFieldLeftIcon(iconContext, imageLeft) }
		// The array is ordered left, top, right, bottom, so only slot 0 is replaced and slots 1 to
		// 3 go back unchanged.
		val drawables = editText.compoundDrawables
		drawables[0] = DrawableCompat.wrap(BitmapDrawable(resourceContext.resources, bitmap)).apply {
			setTint(Color.BLACK)
		}
		editText.setCompoundDrawablesWithIntrinsicBounds(
			drawables[0],
			drawables[1],
			drawables[2],
			drawables[3]
		)
		// The gap between the icon and the text.
		editText.compoundDrawablePadding =
			resourceContext.resources.getDimensionPixelSize(R.dimen.phone_10dp_w)
	}.onFailure { e ->
		// Cancellations are wrapped so the log shows where they came from
		logger.e(
			if (e is CancellationException) {
				CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e)
			} else {
				e
			}
		)
	}
}
