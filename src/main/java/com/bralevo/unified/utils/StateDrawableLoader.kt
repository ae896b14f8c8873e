/*
 * Builds a StateListDrawable from styles with the receiver view's context, by delegating to
 * StyleHelper.
 */
package com.bralevo.unified.utils

import android.graphics.drawable.StateListDrawable
import android.view.View

suspend fun View.loadStateDrawable(
    styles: List<StyleHelper.DrawableStyle>
): StateListDrawable = StyleHelper.getStateListDrawable(context, styles)
