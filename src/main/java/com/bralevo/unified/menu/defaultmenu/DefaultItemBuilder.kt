/*
 * Maps each menu item kind to the view class that draws it, with one MenuItemBuilder override per
 * kind. Each method only constructs the view from the given context, parent, item style and menu
 * style; the builder does no inflation or styling itself. The constructor's valueProvider reaches
 * only the switch and two-state views. middleLayer is used only to hand its userService to the
 * user info view.
 */
package com.bralevo.unified.menu.defaultmenu

import android.content.Context
import android.view.ViewGroup
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.model.menu.MenuStyle
import com.bralevo.unified.commons.menu.MenuItemValueProvider
import com.bralevo.unified.menu.MenuItemBuilder
import com.bralevo.unified.menu.MenuItemView

class DefaultItemBuilder(private val middleLayer: IMiddleLayer, private val valueProvider: MenuItemValueProvider?) : MenuItemBuilder() {

    override fun buildButtonItem(context: Context, parent: ViewGroup, menuItemStyle: MenuItemWrapperStyle, menuStyle: MenuStyle): MenuItemView {
        // ButtonView is created without the valueProvider, so its constructor default of null
        // applies.
        return ButtonView(context, parent, menuItemStyle, menuStyle)
    }

    override fun buildDividerItem(context: Context, parent: ViewGroup, menuItemStyle: MenuItemWrapperStyle, menuStyle: MenuStyle): MenuItemView {
        return DividerView(context, parent, menuItemStyle, menuStyle)
    }

    override fun buildLogoItem(context: Context, parent: ViewGroup, menuItemStyle: MenuItemWrapperStyle, menuStyle: MenuStyle): MenuItemView {
        return LogoView(context, parent, menuItemStyle, menuStyle)
    }

    override fun buildLogoMenuButtonItem(context: Context, parent: ViewGroup, menuItemStyle: MenuItemWrapperStyle, menuStyle: MenuStyle): MenuItemView {
        return MenuLogoButtonView(context, parent, menuItemStyle, menuStyle)
    }

    override fun buildMenuButtonLogoItem(context: Context, parent: ViewGroup, menuItemStyle: MenuItemWrapperStyle, menuStyle: MenuStyle): MenuItemView {
        return MenuButtonLogoView(context, parent, menuItemStyle, menuStyle)
    }

    override fun buildPlaceHolderItem(context: Context, parent: ViewGroup, menuItemStyle: MenuItemWrapperStyle, menuStyle: MenuStyle): MenuItemView {
        return PlaceholderView(context, parent, menuItemStyle, menuStyle)
    }

    override fun buildSwitchButtonItem(context: Context, parent: ViewGroup, menuItemStyle: MenuItemWrapperStyle, menuStyle: MenuStyle): MenuItemView {
        // Switch and two-state items receive the shared valueProvider, which may itself be null.
        return SwitchButtonView(context, parent, menuItemStyle, menuStyle, valueProvider)
    }

    override fun buildTwoStateButtonItem(context: Context, parent: ViewGroup, menuItemStyle: MenuItemWrapperStyle, menuStyle: MenuStyle): MenuItemView {
        return TwoStateButtonView(context, parent, menuItemStyle, menuStyle, valueProvider)
    }

    override fun buildUserInfoItem(context: Context, parent: ViewGroup, menuItemStyle: MenuItemWrapperStyle, menuStyle: MenuStyle): MenuItemView {
        // userService is read from middleLayer each time a user info item is built, not once in
        // the constructor.
        return UserInfoView(context, parent, menuItemStyle, menuStyle, middleLayer.userService)
    }
}
