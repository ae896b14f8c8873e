/*
 * Holds a decoded command with suiteId and subpage strings, and execute passes them to
 * openSuitePage in the reverse of their declared order, with suiteId first.
 */
package com.bralevo.unified.html.protocols.ucip.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler

class OpenGameSuiteCommand(
    @SerializedName("_type") override val type: String,
    @SerializedName("subpage") val subpage: String,
    @SerializedName("suiteId") val suiteId: String
) : UCIPMessage(type) {
    override fun execute(handler: MessageHandler) {
        handler.ucipHandler.openSuitePage(suiteId, subpage)
    }
}
