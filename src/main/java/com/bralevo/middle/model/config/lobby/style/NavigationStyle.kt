/*
 * A Style that also reads an optional navigation position string from JSON.
 */
package com.bralevo.middle.model.config.lobby.style

import com.google.gson.annotations.SerializedName

class NavigationStyle : Style() {
    @SerializedName("string:navigation_position")
    val navigationPosition: String? = null
}
