/*
 * Asks the platform to show a page of the given type.
 */
package com.bralevo.unified.html.protocols.platform.model

import com.bralevo.unified.html.protocols.platform.ClientPlatform

class ShowPage(id:Long) : PlatformMessage(id) {

    private var pageType:String? = null

    override fun execute(platform: ClientPlatform) {
        // Throws NullPointerException if pageType is null.
        platform.showPage(pageType!!)
    }
}
