/*
 * Renders a menu entry with a logo image and a menu button, styled from the item's imageView
 * style, and reports a tap anywhere on the entry through notifyClick. onViewCreated expects the
 * view inflated by createView, finds both children in it, applies the styles and sets the click
 * listener.
 */
package com.bralevo.unified.menu.defaultmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bralevo.middle.model.menu.MenuItemStyle
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.model.menu.MenuStyle
import com.bralevo.unified.R
import com.bralevo.unified.menu.MenuItemView
import com.bralevo.unified.utils.StyleHelper

class MenuLogoButtonView(
    context: Context,
    parent: ViewGroup,
    model: MenuItemWrapperStyle,
    menuStyle: MenuStyle
) : MenuItemView(context, parent, model, menuStyle) {

    /**
     * Assigned from menuItemStyle.imageView in onViewCreated, which requires it to be non-null
     * there because every use unwraps it with !!.
     */
    private var style: MenuItemStyle? = null

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.menu_logo_button, parent, false)
    }

    override fun onViewCreated(view: View) {
        style = menuItemStyle.imageView
        val logoImageView: ImageView = view.findViewById(R.id.logo_imageview)
        val menuView: View = view.findViewById(R.id.menu_view)

        StyleHelper.run {
            applyMenuItemProperties(view, null, style!!, menuStyle)
            // Content styles are looked up by the string keys in the companion object, so the
            // style data must use exactly these keys.
            applyImageStyle(logoImageView, style!!.getContentStyle(STYLE_ID_IMAGE_LOGO))
            applyButtonStyle(menuView, style!!.getContentStyle(STYLE_ID_BUTTON_MENU))
        }
        view.setOnClickListener {
            notifyClick()
        }
    }

    /**
     * Left empty because this entry has no selected look.
     */
    override fun setSelected(selected: Boolean) {}


    companion object {
        private const val STYLE_ID_IMAGE_LOGO = "image_logo"
        private const val STYLE_ID_BUTTON_MENU = "button_menu"
    }

}
