/*
 * Extends ActionData with a submenu style read from lobby JSON.
 */
package com.bralevo.middle.model

import android.os.Parcel
import com.bralevo.middle.model.menu.MenuStyle
import com.bralevo.unified.commons.menu.ActionData
import com.google.gson.annotations.SerializedName

/**
 * The action data of a lobby style or promotion: the [ActionData] fields plus, for an item that
 * opens a menu, the style of that submenu.
 */
class LobbyActionData(`in`: Parcel) : ActionData(`in`) {

    /**
     * The constructor does not read this from the Parcel, so it is set only by JSON parsing and is
     * null when the key is absent.
     */
    @SerializedName("menu_app:submenu")
    val submenuStyle: MenuStyle? = null
}
