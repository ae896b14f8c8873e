/*
 * Outgoing message that Gson writes as {"id":"stopAutoplay"}.
 */
package com.bralevo.unified.html.protocols.scientificgames.model.transmit

import com.google.gson.annotations.SerializedName

class StopAutoPlay {

    @SerializedName("id")
    val type = "stopAutoplay"

}
