/*
 * Contract for a menu that can be shown, hidden, enabled, filtered by Action and paused or
 * resumed.
 */
package com.bralevo.unified.commons.menu

interface Menu {

    val isShown: Boolean

    var isEnabled: Boolean

    fun show()

    fun hide()

    fun setItemActionListener(listener: MenuItemActionListener?)

    fun showItemByAction(action: Action)

    fun hideItemByAction(action: Action)

    fun onResume()

    fun onPause()
}
