/*
 * Sets a menu item's icon to a state list built from the style's disabled and enabled bitmaps,
 * loaded through asyncIO.
 */
package com.bralevo.unified.utils

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.view.MenuItem

import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.commons.utils.corouatines.asyncIO

suspend fun setIconToMenuItem(menuItem: MenuItem, context: Context, style: MenuItemWrapperStyle) {
    val disabledIcon = asyncIO {
        StyleHelper.getBitmap(context, style.buttonImageDisabled)
    }

    val enabledIcon = asyncIO {
        StyleHelper.getBitmap(context, style.buttonImageEnabled)
    }

    // The icon is assigned only after both awaits return; the disabled bitmap goes under the
    // unchecked set, the enabled one under the checked set, tried in that order.
    menuItem.icon =
        StateListDrawable().apply {
            addState(StyleHelper.uncheckedState, BitmapDrawable(context.resources, disabledIcon.await()))
            addState(StyleHelper.checkedState, BitmapDrawable(context.resources, enabledIcon.await()))
        }
}
