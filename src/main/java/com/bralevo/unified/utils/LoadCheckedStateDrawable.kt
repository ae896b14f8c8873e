/*
 * Delegates to StyleHelper.getStateListDrawable, passing the selected and button image names
 * followed by StyleHelper.checkedState and uncheckedState, in that order.
 */
package com.bralevo.unified.utils

import android.content.Context
import android.graphics.drawable.StateListDrawable

suspend fun loadCheckedStateDrawable(context: Context, selectedImage: String?, buttonImage: String?): StateListDrawable {
    return StyleHelper.getStateListDrawable(context, selectedImage, buttonImage, StyleHelper.checkedState, StyleHelper.uncheckedState)
}
