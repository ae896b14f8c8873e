/*
 * Resolves the bitmap for a view's background image name through StyleHelper.getBitmap, using the
 * view's context.
 */
package com.bralevo.unified.utils

import android.graphics.Bitmap
import android.view.View

suspend fun loadBackgroundBitmap(view: View, imageResName: String?): Bitmap? {
    return StyleHelper.getBitmap(view.context, imageResName)
}
