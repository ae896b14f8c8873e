/*
 * Payload-free event that, when executed, reports a game error through handler.netEntHandler.
 */
package com.bralevo.unified.html.protocols.netent.models

import com.bralevo.unified.html.protocols.MessageHandler

class GameError : NetEntMessage("gameError") {

    override fun execute(handler: MessageHandler) {
        handler.netEntHandler.gameError()
    }
}
