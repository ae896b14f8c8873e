/*
 * Defines the outgoing IGT auto-spin pause message, which carries only its message name.
 */
package com.bralevo.unified.html.protocols.igt.model.transmit

import com.bralevo.unified.html.protocols.MessageHandler
import com.bralevo.unified.html.protocols.igt.model.receive.IGTMessage

class IGTAutoSpinPause : IGTMessage("cust2rgsAutoSpinPause") {
    override fun execute(handler: MessageHandler) {
    }
}
