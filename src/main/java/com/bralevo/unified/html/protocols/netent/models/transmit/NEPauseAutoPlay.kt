/*
 * Outgoing command whose toString yields the JSON array ["call",99999,"pauseAutoplay"].
 */
package com.bralevo.unified.html.protocols.netent.models.transmit

class NEPauseAutoPlay {

    override fun toString(): String {
        return "[\"${"call"}\",${99999},\"${"pauseAutoplay"}\"]"
    }
}
