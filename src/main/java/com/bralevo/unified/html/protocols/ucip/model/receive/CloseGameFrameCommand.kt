/*
 * Carries a decoded close-game-frame command, and execute calls closeGameCommand on the handler's
 * ucipHandler without passing any data.
 */
package com.bralevo.unified.html.protocols.ucip.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler

class CloseGameFrameCommand(@SerializedName("_type") override val type: String) : UCIPMessage(type) {
    override fun execute(handler: MessageHandler) {
        handler.ucipHandler.closeGameCommand()
    }
}
