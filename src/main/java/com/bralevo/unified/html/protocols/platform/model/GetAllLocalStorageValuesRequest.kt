/*
 * Asks the platform for all local storage values and passes along the frame name, which may be
 * null.
 */
package com.bralevo.unified.html.protocols.platform.model

import com.bralevo.unified.html.protocols.platform.ClientPlatform

class GetAllLocalStorageValuesRequest(id: Long) : PlatformMessage(id) {

    private var frameName:String? = null

    override fun execute(platform: ClientPlatform) {
        platform.onGetAllLocalStorageValuesRequest(frameName)
    }

}
