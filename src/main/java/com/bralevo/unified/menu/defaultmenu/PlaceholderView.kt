/*
 * Shows a menu slot as a single image loaded from the item style's url, with the common item
 * properties applied to the root view. The two constructors differ only in whether a
 * MenuItemValueProvider is passed to MenuItemView. This class never reads a value from it, sets no
 * click listener and ignores selection.
 */
package com.bralevo.unified.menu.defaultmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.model.menu.MenuStyle
import com.bralevo.unified.R
import com.bralevo.unified.commons.menu.MenuItemValueProvider
import com.bralevo.unified.menu.MenuItemView
import com.bralevo.unified.utils.StyleHelper

class PlaceholderView : MenuItemView {

    constructor(
            context: Context,
            parent: ViewGroup,
            itemStyle: MenuItemWrapperStyle,
            menuStyle: MenuStyle
    ) : super(context, parent, itemStyle, menuStyle)

    constructor(
            context: Context,
            parent: ViewGroup,
            itemStyle: MenuItemWrapperStyle,
            menuStyle: MenuStyle,
            valueProvider: MenuItemValueProvider
    ) : super(context, parent, itemStyle, menuStyle, valueProvider)

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.menu_placeholder, parent, false)
    }

    override fun setSelected(selected: Boolean) {}

    /**
     * Styles come straight from menuItemStyle, not from a nested style as in the other entries,
     * and no label view is passed (null).
     */
    override fun onViewCreated(view: View) {
        val menuPlaceholder: ImageView = view.findViewById(R.id.menu_placeholder)

        // apply is used only for its receiver scope, so its return value is discarded just as with
        // run.
        StyleHelper.apply {
            applyMenuItemProperties(view, null, menuItemStyle, menuStyle)
            setBgImage(menuPlaceholder, menuItemStyle.url)
        }
    }

}
