/*
 * Declares the image operations a loader offers, generic in the ImageView subtype it binds to,
 * with bitmap reads by String, Uri or File; GlideImageProvider implements it for plain ImageView.
 */
package com.bralevo.unified.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import java.io.File

interface ImageProviderAbstractClass<T : ImageView> {
    fun clearCache(context: Context)
    fun getBitmap(context: Context, url: String): Bitmap?
    suspend fun prefetchImages(context: Context, urls: Array<String>)
    fun recycleImage(view: T)
    fun setImageURI(view: T, uri: Uri)
    fun getBitmap(context: Context, url: Uri): Bitmap?
    fun getBitmap(context: Context, file: File): Bitmap

}
