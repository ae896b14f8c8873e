/*
 * Maps a decoded game round message to onGameRound(true) for the start type string and to
 * onGameRound(false) for the end type string.
 */
package com.bralevo.unified.html.protocols.ucip.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler

class GameRoundNotification(@SerializedName("_type") override val type: String) : UCIPMessage(type) {
    override fun execute(handler: MessageHandler) {
        // A type string that matches neither branch falls through, and no handler method is
        // called.
        when(type) {
            "ucip.gameround.g2wGameRoundStartNotification" -> handler.ucipHandler.onGameRound(true)
            "ucip.gameround.g2wGameRoundEndNotification" -> handler.ucipHandler.onGameRound(false)
        }
    }
}
