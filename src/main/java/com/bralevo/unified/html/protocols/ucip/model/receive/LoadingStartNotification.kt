/*
 * Carries a decoded loading start message, and execute calls loadingStartNotification on the
 * handler's ucipHandler with no arguments at all.
 */
package com.bralevo.unified.html.protocols.ucip.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler

class LoadingStartNotification(@SerializedName("_type") override val type: String) : UCIPMessage(type) {
    override fun execute(handler: MessageHandler) {
        handler.ucipHandler.loadingStartNotification()
    }
}
