/*
 * Turns an audio toggle event into a call on the handler's netEntHandler.
 */
package com.bralevo.unified.html.protocols.netent.models

import com.bralevo.unified.html.protocols.MessageHandler

class AudioToggle(array: Array<String>) : NetEntMessage("audioToggle") {
    /**
     * Reads array index 2; only the text "true", ignoring case, gives true.
     */
    val state = java.lang.Boolean.parseBoolean(array[2])

    override fun execute(handler: MessageHandler) {
        handler.netEntHandler.audioToggle(state)
    }
}
