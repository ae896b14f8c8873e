/*
 * Fetches the imageLeft bitmap via StyleHelper, throwing NullPointerException if it returns null.
 */
package com.bralevo.unified.utils

import android.content.Context
import android.graphics.Bitmap

suspend fun loadTextFieldLeftIcon(context: Context, imageLeft: String): Bitmap =
		StyleHelper.getBitmap(context, imageLeft)!!
