/*
 * Holds a decoded game change notice with a game code and an optional map of string options, and
 * execute forwards both to gameChangeNotification, even when options is null.
 */
package com.bralevo.unified.html.protocols.ucip.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler

class GameChangeNotification(
    @SerializedName("_type") override val type: String,
    @SerializedName("gameCode") val gameCode: String,
    @SerializedName("options") val options: Map<String, String>?
): UCIPMessage(type) {
    override fun execute(handler: MessageHandler) {
        handler.ucipHandler.gameChangeNotification(gameCode, options)
    }
}
