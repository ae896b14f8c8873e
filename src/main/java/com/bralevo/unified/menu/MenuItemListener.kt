/*
 * Callback for menu item interactions: a tap, or a switch change with its on/off state.
 */
package com.bralevo.unified.menu

import com.bralevo.middle.model.menu.MenuItemWrapperStyle

interface MenuItemListener {
    fun onClick(menuItemStyle: MenuItemWrapperStyle)
    fun onSwitch(menuItemStyle: MenuItemWrapperStyle, isSwitchOn: Boolean)
}
