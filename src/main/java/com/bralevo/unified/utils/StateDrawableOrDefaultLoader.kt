/*
 * Delegates to StyleHelper.getStateListDrawable with the view's context, two drawable names and
 * their matching state arrays.
 */
package com.bralevo.unified.utils

import android.view.View

suspend fun View.loadStateDrawableOrDefault(firstDrawableName: String, secondDrawableName: String, firstState: IntArray, secondState: IntArray)
        = StyleHelper.getStateListDrawable(context, firstDrawableName, secondDrawableName, firstState, secondState)
