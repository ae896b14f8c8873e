/*
 * Bottom-bar navigation: a chosen item is acted on at once, and isMenuItemOverrided intercepts
 * repeats, items without action_2, and URL or account actions before the generic handler.
 * selectMenuItem runs the item's action unless switching the bottom bar to that action succeeds.
 */
package com.bralevo.unified.navigation

import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.GlobalNavigator
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.menu.LobbyMenu

class BottomBarNavigationStrategy(middle: MiddleLayer,
                                  menu: LobbyMenu?,
                                  globalNavigator: GlobalNavigator) : NavigationStrategy(middle, menu, globalNavigator) {
    /**
     * Set only when an item is swallowed, so any later item with the same id is swallowed too.
     */
    private var lastOpenedMenuItem: MenuItemWrapperStyle? = null

    override fun isMenuItemOverrided(menuItemStyle: MenuItemWrapperStyle): Boolean {
        // Returning true stops performMenuItemAction here, so an item with the stored id or with
        // no action_2 does nothing further.
        if (lastOpenedMenuItem?.id == menuItemStyle.id || menuItemStyle.action_2 == null) {
            lastOpenedMenuItem = menuItemStyle
            return true
        }
        // OpenUrl opens with no back stack entry and OpenAccount also selects its bottom item; any
        // other action returns false and goes on to handleMenuAction.
        when (menuItemStyle.action_2) {
            Action.OpenUrl -> showExternalPage(menuItemStyle, false)
            Action.OpenAccount -> showMyAccount(menuItemStyle, true)
            else -> return false
        }
        return true
    }

    override fun onMenuItemSelected(menuItemStyle: MenuItemWrapperStyle) {
        performMenuItemAction(menuItemStyle)
    }

    override fun selectMenuItem(menuItemStyle: MenuItemWrapperStyle?) {
        val action = menuItemStyle?.action_2 ?: return
        when {
            // The bar already shows this action, so only the action itself runs again.
            isBottomNavigationItemSelected(action) -> {
                performMenuItemAction(menuItemStyle)
            }
            // A successful switch of the bar is enough, so nothing else runs.
            selectBottomNavigationItem(action) -> {}
            else -> {
                performMenuItemAction(menuItemStyle)
            }
        }
    }

    override fun showSportsWrapper() {
        selectBottomNavigationItem(Action.OpenSportsWrapper)
    }
}
