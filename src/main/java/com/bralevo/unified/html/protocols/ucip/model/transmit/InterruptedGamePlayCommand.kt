/*
 * Outgoing command whose JSON holds only a fixed _type value.
 */
package com.bralevo.unified.html.protocols.ucip.model.transmit

import com.google.gson.annotations.SerializedName

class InterruptedGamePlayCommand {

    @SerializedName("_type")
    val type = "ucip.autoplay.w2gInterruptGameplayCommand"
}
