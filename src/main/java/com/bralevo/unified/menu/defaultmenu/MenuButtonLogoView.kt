/*
 * Shows a menu button beside a logo image after applying the item's common properties to the row.
 * Each part gets its own content style, which is looked up by id on the item. Only the button part
 * responds to clicks.
 */
package com.bralevo.unified.menu.defaultmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.model.menu.MenuStyle
import com.bralevo.unified.R
import com.bralevo.unified.menu.MenuItemView
import com.bralevo.unified.utils.StyleHelper

class MenuButtonLogoView(context: Context, parent: ViewGroup, model: MenuItemWrapperStyle, menuStyle: MenuStyle)
    : MenuItemView(context, parent, model, menuStyle) {

    companion object {
        /**
         * Ids that getContentStyle uses to find the button style and the logo image style.
         */
        private const val STYLE_ID_BUTTON_MENU = "button_menu"
        private const val STYLE_ID_IMAGE_LOGO = "image_logo"
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.menu_button_logo, parent, false)
    }

    override fun onViewCreated(view: View) {
        val menuView = view.findViewById<View>(R.id.menu_view)
        val logoImageView = view.findViewById<ImageView>(R.id.logo_imageview)
        StyleHelper.applyMenuItemProperties(view, null, menuItemStyle, menuStyle)
        StyleHelper.applyButtonStyle(menuView, menuItemStyle.getContentStyle(STYLE_ID_BUTTON_MENU))
        StyleHelper.applyImageStyle(logoImageView, menuItemStyle.getContentStyle(STYLE_ID_IMAGE_LOGO))

        // Only the menu button child gets a listener here; the logo and the rest of the row do not
        // react to clicks.
        menuView.setOnClickListener { notifyClick() }
    }

    override fun setSelected(selected: Boolean) {
        // nothing to do
    }
}
