/*
 * Defines the outgoing IGT balance-updated message, with the balance as its only payload.
 */
package com.bralevo.unified.html.protocols.igt.model.transmit

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler
import com.bralevo.unified.html.protocols.igt.model.receive.IGTMessage

class IGTBalanceUpdated(
    @SerializedName("Params")
    val balance: Long) : IGTMessage("cust2rgsBalanceUpdated") {
    override fun execute(handler: MessageHandler) {
    }
}
