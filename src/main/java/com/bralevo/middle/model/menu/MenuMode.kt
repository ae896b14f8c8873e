/*
 * Maps menu mode strings to MenuMode by exact, case-sensitive match on value; from() falls back to
 * SIDE_BAR_MENU for null or unmatched input such as "Bottom_Bar_Menu".
 */
package com.bralevo.middle.model.menu

enum class MenuMode(val value: String) {
    SIDE_BAR_MENU("side_bar_menu"),
    BOTTOM_BAR_MENU("bottom_bar_menu")
}

fun String?.from(): MenuMode {
    return MenuMode.values().firstOrNull { it.value == this } ?: MenuMode.SIDE_BAR_MENU
}

fun MenuMode.isItBottomBarMenu(): Boolean =  this.isIt(MenuMode.BOTTOM_BAR_MENU)
fun MenuMode.isItSideBarMenu(): Boolean = this.isIt(MenuMode.SIDE_BAR_MENU)
fun MenuMode.isIt(menuMode: MenuMode): Boolean = this == menuMode
