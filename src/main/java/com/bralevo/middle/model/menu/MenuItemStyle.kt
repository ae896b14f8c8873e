package com.bralevo.middle.model.menu

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.commons.menu.Action

class MenuItemStyle : Style() {
    @SerializedName("boolean:extra_bottom_space")
    var extraBottomSpace = false

    /**
     * Reads the string action, not the stored value; an unknown or misspelled name yields null
     * instead of throwing.
     */
    var menuAction: Action? = null
        get() {
            if (action != null) {
                try {
                    return Action.valueOf(action!!)
                } catch (ignore: Exception) {
                }
            }
            return null
        }
}
