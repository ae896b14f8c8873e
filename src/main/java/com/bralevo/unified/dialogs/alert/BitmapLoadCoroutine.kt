/*
 * Fetches a bitmap for an image source through GlideImageProvider with the spannable's context,
 * and returns null when there is none.
 */
package com.bralevo.unified.dialogs.alert

import android.graphics.Bitmap

import com.bralevo.unified.utils.GlideImageProvider

internal fun bitmapLoadCoroutine(
    spannable: Alert.ImageLoaderForSpannable,
    realSource: String
): Bitmap? = GlideImageProvider().getBitmap(spannable.context, realSource)
