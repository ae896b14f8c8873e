/*
 * Incoming close request with only the base fields; execute forwards it to the handler's closeGame
 * callback.
 */
package com.bralevo.unified.html.protocols.igt.model.receive

import com.bralevo.unified.html.protocols.MessageHandler

/**
 * Requests closing the game.
 */
class CloseGame(message: String, version: String) : IGTMessage(message, version) {
    override fun execute(handler: MessageHandler) {
        handler.igtHandler.closeGame()
    }
}
