/*
 * Outgoing visibility notification; Gson writes the visible flag and a fixed _type into the JSON.
 */
package com.bralevo.unified.html.protocols.ucip.model.transmit

import com.google.gson.annotations.SerializedName

class VisibilityChangeNotification(
    @field:SerializedName("visible")
    val visible: Boolean
) {
    @SerializedName("_type")
    val type = "ucip.displaystatus.w2gVisibilityChangeNotification"
}
