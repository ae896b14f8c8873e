package com.bralevo.unified.html.protocols.igt.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler

/**
 * To transmit, accept player preferences, and apply the adjustment to the game's
 * audio profile.
 */
class AudioEnabled(
    message: String,
    version: String,
    @SerializedName("Params")
    val isEnabled: Boolean
) : IGTMessage(message, version) {

    /**
     * The "Params" JSON field supplies isEnabled; its value goes straight to the handler.
     */
    override fun execute(handler: MessageHandler) {
        handler.igtHandler.audioEnabled(isEnabled)
    }
}
