/*
 * Builds a menu row with an icon, a localized name and a SwitchCompat, styled from the item's
 * button style. onViewCreated seeds the switch from the value provider keyed by action_2, then
 * makes row taps flip the switch. The switch's change listener is the only place that calls
 * notifySwitch, so a row tap and a direct switch tap each report exactly once.
 */
package com.bralevo.unified.menu.defaultmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.bralevo.middle.model.menu.MenuItemStyle
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.model.menu.MenuStyle
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.MenuItemValueProvider
import com.bralevo.unified.menu.MenuItemView
import com.bralevo.unified.utils.StyleHelper

class SwitchButtonView(
    context: Context,
    parent: ViewGroup,
    itemStyle: MenuItemWrapperStyle,
    menuStyle: MenuStyle,
    valueProvider: MenuItemValueProvider?
) : MenuItemView(context, parent, itemStyle, menuStyle, valueProvider) {
    /**
     * Assigned from menuItemStyle.button in onViewCreated, which requires it to be non-null there
     * because each use unwraps it with !!.
     */
    private var style: MenuItemStyle? = null

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.menu_switch_button, parent, false)
    }

    override fun onViewCreated(view: View) {
        style = menuItemStyle.button
        val iconImageView: ImageView = view.findViewById(R.id.icon_imageview)
        val nameTextView: TextView = view.findViewById(R.id.name_textview)
        val switcher: SwitchCompat = view.findViewById(R.id.switcher)

        StyleHelper.run {
            applyMenuItemProperties(view, nameTextView, style!!, menuStyle)
            style!!.run {
                setBgImage(iconImageView, buttonImage, buttonImagePressed)
            }
            applyLabelStyle(nameTextView, menuStyle)
            applySwitchStyle(switcher, menuStyle)
        }

        nameTextView.text = I18N[menuItemStyle.name]

        // A null provider or a null answer leaves the switch off. This runs before the listener is
        // attached, so the initial value does not trigger notifySwitch.
        switcher.isChecked = valueProvider?.getBooleanValueByAction(menuItemStyle.action_2) ?: false

        // Flipping isChecked here fires the listener below: for example, an off switch turns on
        // and notifySwitch(true) runs.
        view.setOnClickListener {
            with(switcher) {
                isChecked = !isChecked
            }
        }

        switcher.setOnCheckedChangeListener { _, isChecked ->
            notifySwitch(isChecked)
        }
    }

    override fun setSelected(selected: Boolean) {}
}
