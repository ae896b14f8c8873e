/*
 * Outgoing request whose JSON holds only a fixed _type value.
 */
package com.bralevo.unified.html.protocols.ucip.model.transmit

import com.google.gson.annotations.SerializedName

class CloseGameRequest {
    @SerializedName("_type")
    val type = "ucip.closegame.w2gCloseGameRequest"

}
