/*
 * Groups the menu styles of one config object under prefixed JSON keys; each style is nullable, so
 * an absent section stays null.
 */
package com.bralevo.middle.model.menu

import com.google.gson.annotations.SerializedName

class MenuConfig(
    @SerializedName("string:menu_mode") var menuMode: String? = null,
    @SerializedName("tabbar:tab_bar") val tabBarMenuStyle: MenuStyle?,
    @SerializedName("menu_app:menu") val lobbyMenuStyle: MenuStyle?,
    @SerializedName("game_ui_menu:game_menu_html5") val htmlMenuStyle: HtmlMenuStyle?,
    @SerializedName("cashier_submenu") val cashierSubmenuStyle: MenuStyle?,
    @SerializedName("game_ui_menu:game_menu") val inGameMenuStyle: MenuStyle?
)
