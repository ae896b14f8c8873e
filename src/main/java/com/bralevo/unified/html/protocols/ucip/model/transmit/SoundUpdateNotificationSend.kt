/*
 * Outgoing sound notification; Gson writes mute, level and a fixed _type into the JSON.
 */
package com.bralevo.unified.html.protocols.ucip.model.transmit

import com.google.gson.annotations.SerializedName

class SoundUpdateNotificationSend(
    @field:SerializedName("mute")
    val mute: Boolean,
    @field:SerializedName("level")
    val level: Int
) {
    @SerializedName("_type")
    val type = "ucip.sound.w2gSoundUpdateNotification"
}
