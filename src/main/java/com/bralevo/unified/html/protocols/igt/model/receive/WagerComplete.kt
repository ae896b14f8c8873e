/*
 * Incoming wager-complete notice with only the base fields; execute forwards it to the handler's
 * wagerComplete callback.
 */
package com.bralevo.unified.html.protocols.igt.model.receive

import com.bralevo.unified.html.protocols.MessageHandler

/**
 * Notifies that a wager has completed.
 */
class WagerComplete(message: String, version: String) :
    IGTMessage(message, version) {
    override fun execute(handler: MessageHandler) {
        handler.igtHandler.wagerComplete()
    }
}
