/*
 * Looks up menu item styles by id across a tree of menus. The tree starts at the top-level items
 * in menuContent. It continues through submenus reached from any item whose control has the
 * OpenMenu action and carries a submenuStyle in its action data. getMenuItemStyleById checks the
 * top level first, then searches depth-first through getChildMenuItemStyleById, and
 * getChildStyleList resolves a whole list of ids through it.
 */
package com.bralevo.middle.model.menu

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.LobbyActionData
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.model.OrderedJSONObject

open class MenuStyle : Style {

    /**
     * Gson fills this from whichever of the three JSON names appears and writes it back under the
     * first.
     */
    @SerializedName(value = "menu_app_content:content", alternate = ["tabbar_content:content", "game_ui_menu_content:content"])
    var menuContent = OrderedJSONObject<MenuItemWrapperStyle>()

    constructor() : super()

    constructor(other: Style) : super(other)

    // Searches the submenu opened by this item's button, descending into nested submenus
    private fun getChildMenuItemStyleById(parentItemStyle: MenuItemWrapperStyle, menuItemStyleId: String): MenuItemWrapperStyle? {
        // Only the first non-null of the three is inspected, so a non-OpenMenu button hides an
        // OpenMenu imageView or view.
        val button = parentItemStyle.button ?: parentItemStyle.imageView ?: parentItemStyle.view
        if (button != null && Action.OpenMenu == button.menuAction) {
            val submenuStyle = button.actionData?.submenuStyle
            if (submenuStyle != null) {
                submenuStyle.menuContent?.run {
                    // A key that is present but mapped to null returns null here without searching
                    // deeper.
                    return if (containsKey(menuItemStyleId)) {
                        this[menuItemStyleId]
                    } else {
                        // Null entries are skipped, and the lazy sequence stops at the first item,
                        // in map order, whose subtree contains the id.
                        values.filterNotNull().asSequence().mapNotNull { getChildMenuItemStyleById(it, menuItemStyleId) }.firstOrNull()
                    }
                }
            }
        }
        return null
    }

    fun getArrowStyle(): Style {
        // A new Style is built on each call, with only its url set.
        val style = Style()
        style.url = nextArrowUrl
        return style
    }

    /**
     * Ids that match nothing are dropped, the order of the rest is kept, and a repeated id adds
     * the same item again.
     */
    fun getChildStyleList(subMenuStyleId: MutableList<String>): MutableList<MenuItemWrapperStyle> {
        val styles: MutableList<MenuItemWrapperStyle> = ArrayList()
        for (subMenuStyleId in subMenuStyleId) {
            getMenuItemStyleById(subMenuStyleId)?.let { styles.add(it) }
        }
        return styles
    }

    fun getMenuItemStyleById(menuItemStyleId: String): MenuItemWrapperStyle? {
        menuContent.run {
            return if (containsKey(menuItemStyleId)) {
                this[menuItemStyleId]
            } else {
                // When the id is not a top-level key, the result is the nested item with that id,
                // found in the submenu trees of the top-level items.
                values.filterNotNull().asSequence().mapNotNull { getChildMenuItemStyleById(it, menuItemStyleId) }.firstOrNull()
            }
        }
    }
}
