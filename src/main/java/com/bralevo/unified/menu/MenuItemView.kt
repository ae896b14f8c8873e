/*
 * Base for one menu entry's view: construction builds the view through the subclass's createView,
 * applies a description from the item style's name, then passes it to onViewCreated. Subclasses
 * report clicks and switch changes, which are forwarded with the item's style to the single
 * registered listener.
 */
package com.bralevo.unified.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.model.menu.MenuStyle
import com.bralevo.unified.commons.menu.MenuItemValueProvider
import com.bralevo.unified.utils.StyleHelper

abstract class MenuItemView @JvmOverloads constructor(context: Context,
                                     parent: ViewGroup,
                                     val menuItemStyle: MenuItemWrapperStyle,
                                     val menuStyle: MenuStyle,
                                     var valueProvider: MenuItemValueProvider? = null) {

    private var menuItemListener: MenuItemListener? = null

    /**
     * This runs during the base constructor, so the createView and onViewCreated overrides run
     * before any subclass property initializers have.
     */
    val itemView = LayoutInflater.from(context).run {
        createView(this, parent).apply {
            StyleHelper.applyDescription(this, menuItemStyle.name)
            onViewCreated(this)
        }
    }

    abstract fun createView(inflater: LayoutInflater, parent: ViewGroup): View

    abstract fun onViewCreated(view: View)

    abstract fun setSelected(selected: Boolean)

    open fun onVisibilityChanged(isVisible: Boolean) {}

    /**
     * Does nothing until setMenuItemListener is called, and a later call replaces the earlier
     * listener.
     */
    fun notifyClick() {
        menuItemListener?.onClick(menuItemStyle)
    }

    fun notifySwitch(isSwitchOn: Boolean) {
        menuItemListener?.onSwitch(menuItemStyle, isSwitchOn)
    }

    fun setMenuItemListener(menuItemListener: MenuItemListener) {
        this.menuItemListener = menuItemListener
    }
}
