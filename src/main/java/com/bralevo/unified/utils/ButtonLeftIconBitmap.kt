/*
 * Loads the style's left button icon as a bitmap, throwing if the helper returns null.
 */
package com.bralevo.unified.utils

import android.content.Context
import android.graphics.Bitmap

import com.bralevo.middle.model.config.lobby.style.Style

suspend fun buttonLeftIconBitmap(context: Context, style: Style): Bitmap =
    StyleHelper.getBitmap(context, style.buttonLeftIcon)!!
