/*
 * Represents a received message by its "_type" value alone, which Gson maps into type.
 */
package com.bralevo.unified.html.protocols.ucip.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler

class DefaultMessage(
    @SerializedName("_type") override val type: String
): UCIPMessage(type) {
    override fun execute(handler: MessageHandler) {

    }
}
