/*
 * Builds a state-list drawable on the work context, pairing the style's button image and selected
 * image with StyleHelper's checked and unchecked states. It then installs that drawable as the
 * password toggle icon. Any throwable, cancellation included, is logged rather than rethrown.
 */
package com.bralevo.unified.utils

import android.graphics.drawable.StateListDrawable
import com.google.android.material.textfield.TextInputLayout
import com.bralevo.middle.model.config.lobby.style.Style
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal suspend fun applyPasswordLayoutStyleAsync(
    workContext: CoroutineContext,
    logger: Logger,
    toggleLayout: TextInputLayout,
    layout: TextInputLayout,
    style: Style
) {
    try {
        val drawable: StateListDrawable? = withContext(workContext) {
            StyleHelper.getStateListDrawable(
                layout.context,
                style.buttonImage,
                style.buttonImageSelected,
                StyleHelper.checkedState,
                StyleHelper.uncheckedState
            )
        }
        // The drawable is built with layout's context but installed on toggleLayout, and a null
        // drawable is passed straight through.
        toggleLayout.setPasswordVisibilityToggleDrawable(drawable)
    } catch (t: Throwable) {
        var error: Throwable = t
        if (error is CancellationException) {
            error = CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, error)
        }
        logger.e(error)
    }
}
