package com.bralevo.unified.html.protocols.igt.model.receive

import com.bralevo.unified.html.protocols.MessageHandler

/**
 * Notifies that the game has been initialised.
 */
class GameInit(message: String, version: String) :
    IGTMessage(message, version) {
    /**
     * Delegates the init notification to the IGT handler.
     */
    override fun execute(handler: MessageHandler) {
        handler.igtHandler.gameInit()
    }
}
