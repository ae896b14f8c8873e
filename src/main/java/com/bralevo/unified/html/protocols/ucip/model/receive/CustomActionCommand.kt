/*
 * Holds a decoded custom action command, with Gson reading "_type" into type and "action" into
 * action, and execute then calls customActionCommand on the ucipHandler.
 */
package com.bralevo.unified.html.protocols.ucip.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler

class CustomActionCommand(
    @SerializedName("_type") override val type: String,
    @SerializedName("action") val action: String
) : UCIPMessage(type) {
    override fun execute(handler: MessageHandler) {
        handler.ucipHandler.customActionCommand()
    }
}
