/*
 * Renders a simple menu button, a layout with a text and an icon, styled from a
 * MenuItemWrapperStyle. onViewCreated first makes sure the wrapper has a button style, building
 * one from the wrapper's own fields if needed, then keeps that style and the icon view in fields.
 * setSelected reads both fields with !!, so it must run only after onViewCreated. Only items with
 * action_2 set get a click listener, which calls notifyClick.
 */
package com.bralevo.unified.menu.defaultmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.model.menu.MenuItemStyle
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.model.menu.MenuStyle
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.menu.MenuItemValueProvider
import com.bralevo.unified.menu.MenuItemView
import com.bralevo.unified.utils.StyleHelper

open class ButtonView @JvmOverloads constructor(context: Context, parent: ViewGroup, menuItemStyle: MenuItemWrapperStyle, properties: MenuStyle, valueProvider: MenuItemValueProvider? = null)
    : MenuItemView(context, parent, menuItemStyle, properties, valueProvider), View.OnClickListener {

    /**
     * Button style resolved in onViewCreated; it stays null until then.
     */
    private var style: MenuItemStyle? = null
    private var icon: ImageView? = null

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View
            = inflater.inflate(R.layout.menu_simple_button, parent, false)

    override fun onClick(v: View) {
        notifyClick()
    }

    override fun onViewCreated(view: View) {
        if(menuItemStyle.button == null){
            // Fallback: copies the wrapper's flat fields into a new MenuItemStyle, so the rest of
            // this class can read a single style object.
            menuItemStyle.button = MenuItemStyle().also {
                it.textColor = menuItemStyle.textColor
                it.text = menuItemStyle.text
                it.buttonImage = menuItemStyle.buttonImage
                it.backgroundPressedColor = menuItemStyle.backgroundPressedColor
                it.backgroundColor = menuItemStyle.backgroundColor
                it.action = menuItemStyle.action
                it.font = menuItemStyle.font
            }
            menuItemStyle.button?.let {
                // The action string must match an Action enum name exactly. An unknown or null
                // name matches nothing, and setAction is skipped.
                val action = enumValues<Action>().toList().firstOrNull { act -> act.name == it.action }
                action?.let { act -> menuItemStyle.setAction(act) }
            }
        }

        style = menuItemStyle.button
        val textView = view.findViewById(R.id.menuButtonText) as TextView
        icon = view.findViewById(R.id.menuButtonIcon) as ImageView

        val labelStyle = style!!.toSimpleLabelStyle()

        StyleHelper.applyMenuItemProperties(view, textView, labelStyle, menuStyle)
        StyleHelper.applyLabelStyle(textView, menuStyle)
        // The item's label style is applied after the menu-wide one, so where both set a property,
        // the item's value is applied last.
        StyleHelper.applyLabelStyle(textView, labelStyle)
        StyleHelper.setBgImageOrDefault(icon!!,
                style?.buttonImage, style?.buttonImagePressed, style?.buttonImageDefault)

        textView.text = I18N.get(style?.text ?: "")

        // Without action_2 the item gets no listener. If the menu defines itemInactiveAlpha, its
        // text and icon are dimmed to that alpha.
        if (menuItemStyle.action_2 != null) {
            view.setOnClickListener(this)
        } else {
            menuStyle.itemInactiveAlpha?.also {
                val alpha = it.toFloat()
                textView.alpha = alpha
                icon!!.alpha = alpha
            }

        }
    }

    override fun setSelected(selected: Boolean) {
        val textView = itemView.findViewById(R.id.menuButtonText) as TextView
        if (selected) {
            // Selected state uses a Style built from the button style whose backgroundColor is the
            // pressed color, plus the pressed image. Unselected restores the plain style and
            // buttonImage.
            val labelStyle = Style(style!!).apply {
                backgroundColor = this@ButtonView.style!!.backgroundPressedColor
            }
            StyleHelper.applyMenuItemProperties(itemView, textView, labelStyle, menuStyle)
            StyleHelper.setBgImage(icon!!,style!!.buttonImagePressed)
        } else {
            StyleHelper.applyMenuItemProperties(itemView, textView, style!!, menuStyle)
            StyleHelper.setBgImage(icon!!,style!!.buttonImage)
        }
    }
}
