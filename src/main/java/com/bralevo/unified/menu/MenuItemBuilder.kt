/*
 * Turns a menu item's type and elementId into a MenuItemView. Subclasses supply the nine concrete
 * build methods, and buildItemView chooses among them. Types "image", "button" and "view" are
 * routed by elementId. Unknown types, and "view" items with unrecognised ids, return null, so
 * callers must handle a missing view.
 */
package com.bralevo.unified.menu

import android.content.Context
import android.view.ViewGroup
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.model.menu.MenuStyle

/**
 * Simple MenuItemView builder.
 */
abstract class MenuItemBuilder {
    /**
     * All nine builders share one signature: the context and parent to inflate into, the item's
     * style and the whole menu's style.
     */
    abstract fun buildPlaceHolderItem(
        context: Context, parent: ViewGroup,
        menuItemStyle: MenuItemWrapperStyle,
        menuStyle: MenuStyle
    ): MenuItemView

    abstract fun buildButtonItem(
        context: Context, parent: ViewGroup,
        menuItemStyle: MenuItemWrapperStyle,
        menuStyle: MenuStyle
    ): MenuItemView

    abstract fun buildTwoStateButtonItem(
        context: Context, parent: ViewGroup,
        menuItemStyle: MenuItemWrapperStyle,
        menuStyle: MenuStyle
    ): MenuItemView

    abstract fun buildSwitchButtonItem(
        context: Context, parent: ViewGroup,
        menuItemStyle: MenuItemWrapperStyle,
        menuStyle: MenuStyle
    ): MenuItemView

    abstract fun buildDividerItem(
        context: Context, parent: ViewGroup,
        menuItemStyle: MenuItemWrapperStyle,
        menuStyle: MenuStyle
    ): MenuItemView

    abstract fun buildLogoItem(
        context: Context, parent: ViewGroup,
        menuItemStyle: MenuItemWrapperStyle,
        menuStyle: MenuStyle
    ): MenuItemView

    abstract fun buildUserInfoItem(
        context: Context, parent: ViewGroup,
        menuItemStyle: MenuItemWrapperStyle,
        menuStyle: MenuStyle
    ): MenuItemView

    abstract fun buildMenuButtonLogoItem(
        context: Context, parent: ViewGroup,
        menuItemStyle: MenuItemWrapperStyle,
        menuStyle: MenuStyle
    ): MenuItemView

    abstract fun buildLogoMenuButtonItem(
        context: Context, parent: ViewGroup,
        menuItemStyle: MenuItemWrapperStyle,
        menuStyle: MenuStyle
    ): MenuItemView

    fun buildItemView(
        context: Context, parent: ViewGroup,
        menuItemStyle: MenuItemWrapperStyle,
        menuStyle: MenuStyle
    ): MenuItemView? {
        // For example, type "button" with elementId "sounds_switch_button" goes to
        // buildSwitchButtonItem, and type "text" returns null.
        return when (menuItemStyle.type) {
            "image" -> {
                when (menuItemStyle.elementId) {
                    MENU_ID_LOGO, MENU_ID_GAME_LOGO -> {
                        buildLogoItem(context, parent, menuItemStyle, menuStyle)
                    }
                    // Any "image" id other than the logo or placeholder ids is built as a divider,
                    // so a new image id silently renders as one.
                    MENU_PLACEHOLDER -> buildPlaceHolderItem(context, parent, menuItemStyle, menuStyle)
                    else -> buildDividerItem(context, parent, menuItemStyle, menuStyle)
                }
            }
            "button" -> {
                when (menuItemStyle.elementId) {
                    // Only the left/right hand button gets the two-state builder. The sounds and
                    // server-time switches share the switch builder, and every other button id
                    // becomes a plain button.
                    MENU_ID_LEFT_RIGHT_HAND_BUTTON -> buildTwoStateButtonItem(context, parent, menuItemStyle, menuStyle)
                    MENU_ID_SOUNDS_SWITCH_BUTTON, MENU_ID_SERVER_TIME_SWITCH_BUTTON -> {
                        buildSwitchButtonItem(context, parent, menuItemStyle, menuStyle)
                    }
                    else -> buildButtonItem(context, parent, menuItemStyle, menuStyle)
                }
            }

            "view" -> {
                // Unlike "image" and "button", "view" has no catch-all builder, so an unrecognised
                // id yields null.
                when (menuItemStyle.elementId) {
                    MENU_ID_USER_INFO -> buildUserInfoItem(context, parent, menuItemStyle, menuStyle)
                    MENU_ID_MENU_BUTTON_LOGO -> buildMenuButtonLogoItem(context, parent, menuItemStyle, menuStyle)
                    MENU_ID_LOGO_MENU_BUTTON -> buildLogoMenuButtonItem(context, parent, menuItemStyle, menuStyle)
                    else -> null
                }
            }
            else -> null //unknown menu item
        }
    }

    /**
     * These ids are compared by exact, case-sensitive string equality against elementId.
     */
    companion object {
        private const val MENU_ID_LEFT_RIGHT_HAND_BUTTON = "left_right_hand_button"
        private const val MENU_ID_SOUNDS_SWITCH_BUTTON = "sounds_switch_button"
        private const val MENU_ID_SERVER_TIME_SWITCH_BUTTON = "server_time_switch_button"

        private const val MENU_ID_LOGO = "menu_logo_image"
        private const val MENU_ID_GAME_LOGO = "game_menu_logo_image"
        private const val MENU_PLACEHOLDER = "menu_placeholder"
        private const val MENU_ID_USER_INFO = "menu_user_info"
        private const val MENU_ID_MENU_BUTTON_LOGO = "menu_button_logo_view"
        private const val MENU_ID_LOGO_MENU_BUTTON = "logo_menu_button_view"
    }
}
