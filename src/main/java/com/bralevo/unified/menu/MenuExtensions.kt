/*
 * Null-safe lookups on a LobbyMenu. Each returns the first item in allMenuItems that matches, or
 * null when the menu or its item list is null or nothing matches.
 */
package com.bralevo.unified.menu

import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.commons.menu.Action

/**
 * Matches by comparing the item's action string with the Home enum constant's name.
 */
val LobbyMenu?.homeMenuItem: MenuItemWrapperStyle?
    get() = this?.allMenuItems?.firstOrNull { menuItem -> menuItem.action == Action.Home.name }

val LobbyMenu?.mainScreenDefaultItem: MenuItemWrapperStyle?
    get() = this?.allMenuItems?.firstOrNull { menuItem -> menuItem.mainScreenDefault }
