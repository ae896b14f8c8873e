/*
 * Holds a decoded open-page command in which Gson reads the JSON key "pageID" into pageId and
 * "url" into url, and execute passes both to openPageCommand.
 */
package com.bralevo.unified.html.protocols.ucip.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler

class OpenPageCommand(
    @SerializedName("_type") override val type: String,
    @SerializedName("pageID") val pageId: String,
    @SerializedName("url") val url: String
) : UCIPMessage(type) {
    override fun execute(handler: MessageHandler) {
        handler.ucipHandler.openPageCommand(pageId, url)
    }
}
