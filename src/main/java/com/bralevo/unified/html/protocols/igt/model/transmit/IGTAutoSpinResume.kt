/*
 * Defines the outgoing IGT auto-spin resume message, which carries only its message name.
 */
package com.bralevo.unified.html.protocols.igt.model.transmit

import com.bralevo.unified.html.protocols.MessageHandler
import com.bralevo.unified.html.protocols.igt.model.receive.IGTMessage

class IGTAutoSpinResume : IGTMessage("cust2rgsAutoSpinResume") {
    override fun execute(handler: MessageHandler) {
    }
}
