/*
 * Holds a decoded switch-game command with a game code and an optional options map, and execute
 * passes both to switchGameCommand, even when options is null.
 */
package com.bralevo.unified.html.protocols.ucip.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler

class SwitchGameCommand(
    @SerializedName("_type") override val type: String,
    @SerializedName("gameCode") val gameCode: String,
    @SerializedName("options") val options: Map<String, String>?
): UCIPMessage(type) {
    override fun execute(handler: MessageHandler) {
        handler.ucipHandler.switchGameCommand(gameCode, options)
    }
}
