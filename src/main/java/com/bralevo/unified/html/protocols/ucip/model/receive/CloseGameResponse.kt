/*
 * Carries a decoded close-game response, and execute passes it without payload to
 * closeGameResponse on the handler's ucipHandler.
 */
package com.bralevo.unified.html.protocols.ucip.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler

class CloseGameResponse(@SerializedName("_type") override val type: String) : UCIPMessage(type) {
    override fun execute(handler: MessageHandler) {
        handler.ucipHandler.closeGameResponse()
    }
}
