/*
 * Holds a decoded pause flag read from the "pause" key, and execute forwards it unchanged to
 * pauseNotification on the handler's ucipHandler.
 */
package com.bralevo.unified.html.protocols.ucip.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler

class PauseNotification(
    @SerializedName("_type") override val type: String,
    @SerializedName("pause") val pause: Boolean
) : UCIPMessage(type) {
    override fun execute(handler: MessageHandler) {
        handler.ucipHandler.pauseNotification(pause)
    }
}
