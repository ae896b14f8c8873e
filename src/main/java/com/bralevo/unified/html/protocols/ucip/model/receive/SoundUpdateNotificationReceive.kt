/*
 * Holds a decoded sound update with a mute flag and an Int level, and execute forwards only the
 * mute flag to soundUpdateNotification on the ucipHandler.
 */
package com.bralevo.unified.html.protocols.ucip.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler

class SoundUpdateNotificationReceive(
    @SerializedName("_type") override val type: String,
    @SerializedName("mute") val mute: Boolean,
    @SerializedName("level") val level: Int,
) : UCIPMessage(type) {
    override fun execute(handler: MessageHandler) {
        handler.ucipHandler.soundUpdateNotification(mute)
    }
}
