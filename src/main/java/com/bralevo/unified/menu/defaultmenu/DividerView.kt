/*
 * Draws a divider row from menu_divider, optionally inset at both ends and tinted with the item's
 * background color; it has no selected state.
 */
package com.bralevo.unified.menu.defaultmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.model.menu.MenuStyle
import com.bralevo.unified.R
import com.bralevo.unified.menu.MenuItemView
import com.bralevo.unified.utils.StyleHelper

class DividerView(context: Context?, parent: ViewGroup?, menuItemStyle: MenuItemWrapperStyle?, properties: MenuStyle?)
    : MenuItemView(context!!, parent!!, menuItemStyle!!, properties!!) {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.menu_divider, parent, false)
    }

    override fun onViewCreated(view: View) {

        // The nullable result is asserted non-null. When true, the start and end margins are set
        // to menu_divider_border through MarginLayoutParamsCompat, so they follow layout
        // direction.
        if (menuItemStyle.hasImageBorders()!!) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            val dimen = view.context.resources.getDimensionPixelSize(R.dimen.menu_divider_border)
            MarginLayoutParamsCompat.setMarginStart(params, dimen)
            MarginLayoutParamsCompat.setMarginEnd(params, dimen)
        }

        val bgColor = menuItemStyle.backgroundColor
        // With no color, the background stays as inflated.
        if (bgColor != null) {
            StyleHelper.setViewBackground(view, bgColor)
        }
    }

    override fun setSelected(selected: Boolean) {
        // nothing to do
    }
    
}
