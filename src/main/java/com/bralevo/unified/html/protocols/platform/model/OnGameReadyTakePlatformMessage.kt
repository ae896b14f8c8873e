/*
 * Payload-free message whose execution only calls the platform's onGameReadyTakeMessage handler.
 */
package com.bralevo.unified.html.protocols.platform.model

import com.bralevo.unified.html.protocols.platform.ClientPlatform

class OnGameReadyTakePlatformMessage(id: Long) : PlatformMessage(id) {

    override fun execute(platform: ClientPlatform) {
        platform.onGameReadyTakeMessage()
    }
}
