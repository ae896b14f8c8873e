/*
 * Outgoing command whose toString yields the JSON array ["call",99999,"stopAutoplay"].
 */
package com.bralevo.unified.html.protocols.netent.models.transmit

class NEStopAutoPlay {

    override fun toString(): String {
        return "[\"${"call"}\",${99999},\"${"stopAutoplay"}\"]"
    }
}
