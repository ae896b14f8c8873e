/*
 * Received message carrying a busy flag; execute hands that flag to the handler's
 * ucipHandler.uiStateNotification, which decides what busy means.
 */
package com.bralevo.unified.html.protocols.ucip.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler

class UiStateNotification(
    @SerializedName("_type")
    override val type: String,
    @SerializedName("busy")
    val busy: Boolean
) : UCIPMessage(type) {
    override fun execute(handler: MessageHandler) {
        handler.ucipHandler.uiStateNotification(busy)
    }
}
