/*
 * Incoming message that carries only the gcmevent type. Executing it forwards a gameRevealed call
 * to handler.sgHandler, with no arguments.
 */
package com.bralevo.unified.html.protocols.scientificgames.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler

class GameRevealed(
        @SerializedName("gcmevent")
        override val type: String
) : SGMessage() {

    override fun execute(handler: MessageHandler) {
        handler.sgHandler.gameRevealed()
    }

}
