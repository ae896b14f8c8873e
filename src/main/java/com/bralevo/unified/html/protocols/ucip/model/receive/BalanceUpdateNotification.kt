/*
 * Holds a decoded balance update, with Gson reading the "_type" key into type and the "balance"
 * key into a Balance entity.
 */
package com.bralevo.unified.html.protocols.ucip.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler
import com.bralevo.unified.html.protocols.ucip.model.receive.entity.Balance

class BalanceUpdateNotification(
    @SerializedName("_type") override val type: String,
    @SerializedName("balance") val balance: Balance
) : UCIPMessage(type) {
    override fun execute(handler: MessageHandler) {

    }
}
