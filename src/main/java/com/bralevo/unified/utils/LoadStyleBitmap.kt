/*
 * Fetches a style's image bitmap and turns any thrown error into null, so buildStateListDrawable
 * drops that state.
 */
package com.bralevo.unified.utils

import android.content.Context
import android.graphics.Bitmap

suspend fun loadStyleBitmap(context: Context, style: StyleHelper.DrawableStyle): Bitmap? {
    return try {
        StyleHelper.getBitmap(context, style.image)
    } catch (ignore: Throwable) {
        null
    }
}
