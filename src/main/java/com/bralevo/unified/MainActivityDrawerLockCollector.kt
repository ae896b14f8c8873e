/*
 * Locks the drawer closed when the menu is a bottom bar or the caller requests it, and unlocks it
 * otherwise. It does nothing if the layout has no drawer.
 */
package com.bralevo.unified

import androidx.drawerlayout.widget.DrawerLayout
import com.bralevo.middle.model.menu.from
import com.bralevo.middle.model.menu.isItBottomBarMenu

internal fun MainActivity.updateDrawerLockMode(isLocked: Boolean) {
    val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout) ?: return
    if (middleLayer.repository.menuConfig.menuMode.from().isItBottomBarMenu() || isLocked) {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    } else {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }
}
