/*
 * Adds an on/off state to ButtonView. The state swaps the icon between buttonImage and
 * buttonImageSelected and is reported through notifySwitch. It starts from the provider value for
 * action_2. Each click runs the inherited handling, then flips the state, redraws the icon and
 * notifies.
 */
package com.bralevo.unified.menu.defaultmenu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.model.menu.MenuStyle
import com.bralevo.unified.R
import com.bralevo.unified.commons.menu.MenuItemValueProvider
import com.bralevo.unified.utils.StyleHelper

class TwoStateButtonView(
    context: Context,
    parent: ViewGroup,
    menuItemStyle: MenuItemWrapperStyle,
    menuStyle: MenuStyle,
    valueProvider: MenuItemValueProvider?
) : ButtonView(
    context,
    parent,
    menuItemStyle,
    menuStyle,
    valueProvider
) {

    /**
     * Kept locally and not read from the provider again after onViewCreated.
     */
    private var isChecked = false
    private var iconImageView: ImageView? = null

    private fun changeState() {
        isChecked = !isChecked
        setStateIcon()
    }

    private fun setStateIcon() {
        var imgUrl = menuItemStyle.buttonImage

        val selectedImgUrl = menuItemStyle.buttonImageSelected
        // When no selected image is set, the icon stays on buttonImage in both states.
        if (isChecked && selectedImgUrl != null) {
            imgUrl = selectedImgUrl
        }

        StyleHelper.setBgImage(iconImageView!!, imgUrl)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        changeState()
        notifySwitch(isChecked)
    }

    /**
     * super runs first, because the icon is looked up in the view ButtonView prepared and
     * setStateIcon needs iconImageView to be assigned.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        isChecked = valueProvider?.getBooleanValueByAction(menuItemStyle.action_2) ?: false

        iconImageView = view.findViewById(R.id.menuButtonIcon)

        setStateIcon()
    }
}
