/*
 * Fetches the imageRight bitmap via StyleHelper, throwing NullPointerException if it returns null.
 */
package com.bralevo.unified.utils

import android.content.Context
import android.graphics.Bitmap

suspend fun loadTextFieldRightIcon(context: Context, imageRight: String): Bitmap =
		StyleHelper.getBitmap(context, imageRight)!!
