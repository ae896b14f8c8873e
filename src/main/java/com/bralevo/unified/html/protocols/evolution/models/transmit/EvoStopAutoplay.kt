/*
 * Outgoing message serialised by Gson, with a single event field that defaults to the
 * stop-autoplay event name.
 */
package com.bralevo.unified.html.protocols.evolution.models.transmit

import com.google.gson.annotations.SerializedName

data class EvoStopAutoplay(
    @SerializedName("event")
    val event: String = "EVO:STOP_AUTOPLAY"
)
