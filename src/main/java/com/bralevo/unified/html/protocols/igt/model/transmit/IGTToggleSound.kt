/*
 * Defines the outgoing IGT sound-toggle message, which carries the sound state as a string.
 */
package com.bralevo.unified.html.protocols.igt.model.transmit

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler
import com.bralevo.unified.html.protocols.igt.model.receive.IGTMessage

class IGTToggleSound (
    @SerializedName("Params")
    val isSoundEnabled: String
) : IGTMessage("cust2rgToggleSound") {
    override fun execute(handler: MessageHandler) {
    }
}
