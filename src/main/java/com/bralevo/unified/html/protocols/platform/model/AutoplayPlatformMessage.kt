/*
 * Platform message that passes its started flag to the client platform's autoplay handler when
 * executed.
 */
package com.bralevo.unified.html.protocols.platform.model

import com.bralevo.unified.html.protocols.platform.ClientPlatform

class AutoplayPlatformMessage(id:Long) : PlatformMessage(id){

    private var started: Boolean = false

    override fun execute(platform: ClientPlatform) {
        platform.onAutoPlay(started)
    }
}
