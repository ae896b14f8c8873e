/*
 * Loads one bitmap per style concurrently and assembles the results into a single
 * StateListDrawable.
 */
package com.bralevo.unified.utils

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun buildStateListDrawable(drawables: List<StyleHelper.DrawableStyle>, context: Context): StateListDrawable = coroutineScope {
    drawables
        .map { async { loadStyleBitmap(context, it) } }
        .awaitAll()
        .run {
            StateListDrawable().apply {
                // awaitAll keeps the input order, so each index pairs a bitmap with
                // drawables[index]. States whose bitmap is null are left out, and an empty list
                // yields an empty drawable.
                forEachIndexed { index, bitmap ->
                    if (bitmap != null) {
                        addState(drawables[index].state, BitmapDrawable(context.resources, bitmap))
                    }
                }
            }
        }
}
