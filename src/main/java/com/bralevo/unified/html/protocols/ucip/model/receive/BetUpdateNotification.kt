/*
 * Holds a decoded bet update, with Gson reading the "_type" key into type and "totalBet" into the
 * Double totalBet.
 */
package com.bralevo.unified.html.protocols.ucip.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler

class BetUpdateNotification(
    @SerializedName("_type") override val type: String,
    @SerializedName("totalBet") val totalBet: Double
) : UCIPMessage(type) {
    override fun execute(handler: MessageHandler) {

    }
}
