package com.bralevo.unified.html.protocols.platform.model

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.platform.ClientPlatform

/**
 * Message class for messages from game with unique id of game window
 */
class WindowIdPlatformMessage(id:Long) : PlatformMessage(id){

    /**
     * Read from the JSON field "windowID" and passed on to the platform, even if it is null.
     */
    @SerializedName("windowID")
    var windowId:String? = null

    override fun execute(platform: ClientPlatform) {
        platform.saveWindowId(windowId)
    }

}
