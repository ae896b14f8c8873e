/*
 * Fetches the bitmap for the style's buttonRightIcon through StyleHelper, throwing
 * NullPointerException when it returns null.
 */
package com.bralevo.unified.utils

import android.content.Context
import android.graphics.Bitmap

import com.bralevo.middle.model.config.lobby.style.Style

suspend fun loadSpinnerRightIcon(context: Context, layoutAppearance: Style): Bitmap =
		StyleHelper.getBitmap(context, layoutAppearance.buttonRightIcon)!!
