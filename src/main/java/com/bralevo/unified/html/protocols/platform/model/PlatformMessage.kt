/*
 * Base for messages that act on the client platform. Executing one with a MessageHandler
 * dispatches, through the handler's protocolHandler, to the subclass's platform overload.
 */
package com.bralevo.unified.html.protocols.platform.model

import com.bralevo.unified.html.protocols.ExecutableMessage
import com.bralevo.unified.html.protocols.MessageHandler
import com.bralevo.unified.html.protocols.platform.ClientPlatform

abstract class PlatformMessage(val iD: Long) : ExecutableMessage() {

    abstract fun execute(platform: ClientPlatform)

    override fun execute(handler: MessageHandler) {
        execute(handler.protocolHandler)
    }

    /**
     * Only the id is shown: id 7 prints Message["id":7].
     */
    override fun toString(): String {
        return "Message[\"id\":$iD]"
    }
}
