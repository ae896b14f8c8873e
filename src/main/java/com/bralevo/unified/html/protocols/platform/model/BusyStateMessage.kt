/*
 * Forwards a deserialized busy flag to the platform's game-busy handler.
 */
package com.bralevo.unified.html.protocols.platform.model

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.platform.ClientPlatform

class BusyStateMessage(id:Long): PlatformMessage(id) {

    /**
     * Gson reads this from the JSON key "busy"; it stays false if the key is absent.
     */
    @SerializedName("busy")
    private var isBusy: Boolean = false

    override fun execute(platform: ClientPlatform) {
        platform.onGameBusy(isBusy)
    }
}
