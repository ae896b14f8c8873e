/*
 * Tab-bar navigation defers menu picks: onMenuItemSelected only stores the item, and onMenuClosed
 * later runs it through performMenuItemAction, while selectMenuItem acts immediately.
 */
package com.bralevo.unified.navigation

import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.GlobalNavigator
import com.bralevo.unified.menu.LobbyMenu

class TabBarNavigationStrategy(middle: MiddleLayer,
                               menu: LobbyMenu?,
                               globalNavigator: GlobalNavigator) : NavigationStrategy(middle, menu, globalNavigator) {
    /**
     * Set on selection and cleared when the menu closes, so each chosen item runs once.
     */
    private var lastSelectedMenuItem: MenuItemWrapperStyle? = null

    override fun onMenuClosed() {
        val selectedItem = lastSelectedMenuItem
        // Cleared before the action runs, so a further close, even one caused by that action,
        // finds nothing to repeat.
        lastSelectedMenuItem = null
        selectedItem?.let { performMenuItemAction(it) }
    }

    override fun onMenuItemSelected(menuItemStyle: MenuItemWrapperStyle) {
        lastSelectedMenuItem = menuItemStyle
    }

    override fun selectMenuItem(menuItemStyle: MenuItemWrapperStyle?) {
        // Bypasses the stored item and acts at once; a null item is ignored.
        menuItemStyle?.let { performMenuItemAction(it) }
    }

    override fun showSportsWrapper() {
        openSportsWrapper()
    }
}
