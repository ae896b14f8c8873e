/*
 * Callback for menu item clicks and switch toggles, with the item's Action and optional data.
 */
package com.bralevo.unified.commons.menu

interface MenuItemActionListener {
    fun onItemClick(action: Action, id: String?, name: String?, data: ActionData?)

    fun onItemSwitch(
        action: Action,
        id: String?,
        name: String?,
        data: ActionData?,
        isSwitchOn: Boolean
    )
}
