/*
 * Loads the bitmap named by contentRule.image through StyleHelper.getBitmap; a null result throws
 * NullPointerException.
 */
package com.bralevo.unified.utils

import android.content.Context
import android.graphics.Bitmap
import com.bralevo.middle.model.config.lobby.ContentRule

suspend fun Context.loadUncheckedChipBitmap(contentRule: ContentRule): Bitmap =
    StyleHelper.getBitmap(this, contentRule.image)!!
