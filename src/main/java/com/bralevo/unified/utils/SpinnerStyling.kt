/*
 * Loads the style's right icon as a bitmap on the work context. It then stacks that bitmap over
 * the given background drawable and sets the stack as the spinner's background, with the icon
 * right-aligned and inset from the right edge by a dimension resource.
 */
package com.bralevo.unified.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.widget.Spinner
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal suspend fun applySpinnerStyleAsync(
    workContext: CoroutineContext,
    logger: Logger,
    viewContext: Context,
    backgroundDrawable: Drawable,
    spinner: Spinner,
    iconContext: Context,
    style: Style
) {
    try {
        // Use LayerDrawable to set image
        val bitmap: Bitmap = withContext(workContext) {
            // A null bitmap throws here and lands in the catch, so the spinner keeps its previous
            // background.
            return@withContext StyleHelper.getBitmap(iconContext, style.buttonRightIcon)!!
        }
        val bitmapDrawable = BitmapDrawable(viewContext.resources, bitmap)

        bitmapDrawable.gravity = Gravity.RIGHT or Gravity.CLIP_HORIZONTAL
        val bitmapDrawables = arrayOf(backgroundDrawable, bitmapDrawable)

        val ld = LayerDrawable(bitmapDrawables)

        // Index 1 is the bitmap layer, so only the icon is pulled in from the right edge while the
        // background stays full size.
        ld.setLayerInset(1, 0, 0, viewContext.resources.getDimensionPixelOffset(R.dimen.phone_8dp_w), 0)
        spinner.background = ld
    } catch (t: Throwable) {
        var error: Throwable = t
        if (error is CancellationException) {
            error = CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, error)
        }
        logger.e(error)
    }
}
