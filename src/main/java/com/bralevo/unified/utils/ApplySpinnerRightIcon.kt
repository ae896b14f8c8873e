/*
 * Loads the style's right-side icon bitmap on the IO dispatcher, layers it over the given
 * background and installs the result as the spinner's background. Any failure, including a null
 * bitmap from the loader, is logged rather than thrown.
 */
package com.bralevo.unified.utils

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.widget.Spinner

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

suspend fun applySpinnerRightIcon(
	ioDispatcher: CoroutineContext,
	logger: Logger,
	resourceContext: Context,
	backgroundDrawable: Drawable,
	spinner: Spinner,
	iconContext: Context,
	layoutAppearance: Style
) {
	runCatching {
		val bitmap = withContext(ioDispatcher) { loadSpinnerRightIcon(iconContext, layoutAppearance) }
		val rightIcon = BitmapDrawable(resourceContext.resources, bitmap).apply { gravity = Gravity.RIGHT }
		val drawable = LayerDrawable(arrayOf(backgroundDrawable, rightIcon))
		val rightPadding = resourceContext.resources.getDimensionPixelOffset(R.dimen.phone_8dp_w)
		// Layer 1 is the icon, inset from the right edge, and the spinner padding of bitmap width
		// plus inset keeps text clear of it (24 px icon, 16 px inset → 40 px).
		drawable.setLayerInset(1, 0, 0, rightPadding, 0)
		spinner.setPadding(0, 0, bitmap.width + rightPadding, 0)
		spinner.background = drawable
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
