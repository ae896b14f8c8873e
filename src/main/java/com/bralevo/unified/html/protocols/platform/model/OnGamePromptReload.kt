/*
 * Payload-free message that, when executed, tells the platform that the game prompts a reload.
 */
package com.bralevo.unified.html.protocols.platform.model

import com.bralevo.unified.html.protocols.platform.ClientPlatform

class OnGamePromptReload(id: Long) : PlatformMessage(id) {

    override fun execute(platform: ClientPlatform) {
        platform.onGamePromptReload()
    }
}
