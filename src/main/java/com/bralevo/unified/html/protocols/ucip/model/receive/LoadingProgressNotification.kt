/*
 * Holds a decoded loading progress value, which Gson reads from the "progress" key as an Int, and
 * execute forwards it to loadingProgressNotification.
 */
package com.bralevo.unified.html.protocols.ucip.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler

class LoadingProgressNotification(
    @SerializedName("_type") override val type: String,
    @SerializedName("progress") val progress: Int
) : UCIPMessage(type) {
    override fun execute(handler: MessageHandler) {
        handler.ucipHandler.loadingProgressNotification(progress)
    }
}
