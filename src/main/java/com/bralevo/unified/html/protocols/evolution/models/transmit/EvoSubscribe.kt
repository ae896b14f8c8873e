/*
 * Outgoing subscription message in which Gson writes the command and event fields, both defaulting
 * to fixed protocol strings, under their annotated names.
 */
package com.bralevo.unified.html.protocols.evolution.models.transmit

import com.google.gson.annotations.SerializedName

data class EvoSubscribe(
    @SerializedName("command")
    val command: String = "EVO:EVENT_SUBSCRIBE",
    @SerializedName("event")
    val event: String = "EVO:GAME_LIFECYCLE"
)
