/*
 * Describes one menu entry whose visible part is a button, image view or plain view child style,
 * plus flags for login, hiding the menu on click, OS, separator and submenu children. Name, action
 * data and action come from the first non-null child, falling back to this style's own fields. The
 * copy constructor shares child styles by reference, and applySharedValues fills unset fields from
 * a shared style.
 */
package com.bralevo.middle.model.menu

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.commons.menu.Action

class MenuItemWrapperStyle : Style {
    @SerializedName("button_action:button_")
    var button: MenuItemStyle? = null
    @SerializedName("imageview:imageview_")
    var imageView: MenuItemStyle? = null
    @SerializedName("view:view")
    var view: MenuItemStyle? = null
    @SerializedName("string:os")
    var os: MenuItemOs? = null
    @SerializedName("boolean:require_login")
    var isRequireLogin = false

    @SerializedName("boolean:hide_menu_on_click")
    var isHideMenuOnClick = true

    @SerializedName("boolean:extra_bottom_space")
    var extraBottomSpace = false
    @SerializedName("boolean:main_screen_default")
    var mainScreenDefault: Boolean = false

    @SerializedName("separator:separator_")
    var separator: Style? = null

    var id: String? = null
    /**
     * Derived from the child text or this style's text, ignoring the name stored by its setter.
     */
    var name: String? = null
        get() = primaryChild?.text ?: text

    @SerializedName("string:forbidden_id")
    var forbiddenId: String? = null

    @SerializedName("array:child_list")
    var submenuChildList: List<String>? = null

    /**
     * Order of precedence is button, then imageView, then view; with only view set, view is
     * returned.
     */
    val primaryChild get() = button ?: imageView ?: view

    val menuItemWrapperActionData get() = primaryChild?.actionData ?: actionData

    /**
     * A child's parsed action wins when non-null; otherwise this style's own string is parsed, and
     * an unknown name gives null instead of throwing.
     */
    val action_2: Action?
        get() = primaryChild?.menuAction ?: try {
            if (action != null) Action.valueOf(action!!) else null
        } catch (ignore: Exception) {
            null
        }

    constructor() : super()

    constructor(other: MenuItemWrapperStyle) : super(other) {
        name = other.name
        filter = other.filter
        os = other.os
        isRequireLogin = other.isRequireLogin
        isHideMenuOnClick = other.isHideMenuOnClick
        button = other.button
        imageView = other.imageView
        view = other.view
        id = other.id
        forbiddenId = other.forbiddenId
        extraBottomSpace = other.extraBottomSpace
        mainScreenDefault = other.mainScreenDefault
        separator = other.separator
        submenuChildList = other.submenuChildList
    }

    /**
     * Fills only fields still unset: null name, filter and os, and a false isRequireLogin.
     * isHideMenuOnClick takes the shared value only while it is still true, so a local false is
     * kept.
     */
    override fun applySharedValues(sharedStyle: Style) {
        super.applySharedValues(sharedStyle)
        if (sharedStyle is MenuItemWrapperStyle) {
            if (this.name == null)
                name = sharedStyle.name
            if (this.filter == null)
                filter = sharedStyle.filter
            if (os == null)
                os = sharedStyle.os
            if (!isRequireLogin)
                isRequireLogin = sharedStyle.isRequireLogin
            if (isHideMenuOnClick)
                isHideMenuOnClick = sharedStyle.isHideMenuOnClick
        }
    }

    /**
     * Stores the enum name, which action_2 and menuAction parse back with Action.valueOf.
     */
    fun setAction(menuAction: Action) {
        this.action = menuAction.name
    }
}
