/*
 * Carries a decoded auto-play end message, and execute passes it on, with no payload, to
 * autoPlayEndNotification on the handler's ucipHandler.
 */
package com.bralevo.unified.html.protocols.ucip.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler

class AutoPlayEndNotification(@SerializedName("_type") override val type: String) : UCIPMessage(type) {
    override fun execute(handler: MessageHandler) {
        handler.ucipHandler.autoPlayEndNotification()
    }
}
