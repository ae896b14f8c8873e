/*
 * Asks the platform to launch the named game when executed.
 */
package com.bralevo.unified.html.protocols.platform.model

import com.bralevo.unified.html.protocols.platform.ClientPlatform

class LaunchGame(id: Long) : PlatformMessage(id) {

    private var game: String? = null

    override fun execute(platform: ClientPlatform) {
        // Throws NullPointerException if game was never set.
        platform.onLaunchGame(game!!)
    }
}
