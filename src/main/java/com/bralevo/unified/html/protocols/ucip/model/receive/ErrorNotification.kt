/*
 * Holds a decoded error notification, with Gson reading "_type" into type and "error" into an
 * Error entity, which execute hands to onErrorNotification on the ucipHandler.
 */
package com.bralevo.unified.html.protocols.ucip.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler
import com.bralevo.unified.html.protocols.ucip.model.receive.entity.error.Error

class ErrorNotification(
    @SerializedName("_type") override val type: String,
    @SerializedName("error") val error: Error
) : UCIPMessage(type) {
    override fun execute(handler: MessageHandler) {
        handler.ucipHandler.onErrorNotification(error)
    }
}
