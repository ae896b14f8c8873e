/*
 * Asks the platform to store one local storage entry, passing key and value through unchanged,
 * either of which may be null.
 */
package com.bralevo.unified.html.protocols.platform.model

import com.bralevo.unified.html.protocols.platform.ClientPlatform

class SetLocalStorageValue(id:Long) : PlatformMessage(id) {

    private var frameName: String? = null

    private var key: String? = null
    private var value: String? = null

    override fun execute(platform: ClientPlatform) {
        platform.setLocalStorageValue(key, value)
    }


}
