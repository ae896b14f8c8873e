/*
 * Payload-free request that, when executed, calls the platform's play-for-real handler.
 */
package com.bralevo.unified.html.protocols.platform.model

import com.bralevo.unified.html.protocols.platform.ClientPlatform

class PlayForRealRequest(id : Long) : PlatformMessage(id) {


    override fun execute(platform: ClientPlatform) {
        platform.onPlayForReal()
    }

}
