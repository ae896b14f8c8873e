package com.bralevo.unified.utils

import android.content.Context
import android.graphics.drawable.StateListDrawable

/**
 * The checked state is passed before the unchecked one.
 */
suspend fun loadCheckedStateDrawable(context: Context, style: String?, metrics: String?): StateListDrawable {
    return StyleHelper.getStateListDrawable(context, style, metrics, StyleHelper.checkedState, StyleHelper.uncheckedState)
}
