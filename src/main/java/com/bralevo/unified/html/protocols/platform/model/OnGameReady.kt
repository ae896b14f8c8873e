/*
 * Payload-free message that tells the platform to show the game as ready.
 */
package com.bralevo.unified.html.protocols.platform.model

import com.bralevo.unified.html.protocols.platform.ClientPlatform

class OnGameReady(id: Long) : PlatformMessage(id) {

    override fun execute(platform: ClientPlatform) {
        platform.showGameReady()
    }
}
