/*
 * Payload-free event whose execution passes the end of a round to handler.netEntHandler.
 */
package com.bralevo.unified.html.protocols.netent.models

import com.bralevo.unified.html.protocols.MessageHandler

class GameRoundEnded : NetEntMessage("gameRoundEnded") {

    override fun execute(handler: MessageHandler) {
        handler.netEntHandler.gameRoundEnded()
    }
}
