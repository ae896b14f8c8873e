package com.bralevo.unified.html.protocols.igt.model.receive

import com.bralevo.unified.html.protocols.MessageHandler

/**
 * To notify the client of a betting attempt while insufficient funds available.
 */
class InsufficientFunds(message: String, version: String) :
    IGTMessage(message, version) {
    /**
     * Forwards the insufficient-funds notice to the IGT handler.
     */
    override fun execute(handler: MessageHandler) {
        handler.igtHandler.insufficientFunds()
    }
}
