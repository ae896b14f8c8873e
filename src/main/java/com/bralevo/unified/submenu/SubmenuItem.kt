/*
 * Pairs one menu item's style with its mutable enabled flag.
 */
package com.bralevo.unified.submenu

import com.bralevo.middle.model.menu.MenuItemWrapperStyle

class SubmenuItem(val menuItemStyle : MenuItemWrapperStyle, var isEnabled: Boolean)
