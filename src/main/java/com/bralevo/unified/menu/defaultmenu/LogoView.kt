/*
 * Shows one logo image loaded from the item's url, with the item's common properties applied to
 * the whole row; selection has no visual effect.
 */
package com.bralevo.unified.menu.defaultmenu

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.model.menu.MenuStyle
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.menu.MenuItemView
import com.bralevo.unified.utils.StyleHelper

class LogoView(context: Context, parent: ViewGroup, model: MenuItemWrapperStyle, menuStyle: MenuStyle)
    : MenuItemView(context, parent, model, menuStyle) {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.menu_logo, parent, false)
    }

    override fun onViewCreated(view: View) {
        val logo = view.findViewById(R.id.menuLogo) as ImageView

        // With extraBottomSpace, the logo is pinned to the bottom and lifted by the status bar
        // height. For example, a 72 px status bar gives a 72 px bottom margin and a top margin of
        // 0.
        if (menuItemStyle.extraBottomSpace) {
            val statusBarSize = AndroidUtils.getStatusBarHeight(view.resources)

            (logo.layoutParams as LinearLayout.LayoutParams).apply {
                gravity = Gravity.BOTTOM
                topMargin = 0
                bottomMargin = statusBarSize
            }
        }

        // Null is passed for the text view because this item draws no text.
        StyleHelper.applyMenuItemProperties(view, null, menuItemStyle, menuStyle)
        StyleHelper.setBgImage(logo, menuItemStyle.url)
    }

    override fun setSelected(selected: Boolean) {
        // nothing to do
    }
}
