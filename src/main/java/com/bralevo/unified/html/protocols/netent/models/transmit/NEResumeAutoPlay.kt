/*
 * Outgoing command whose toString yields the JSON array ["call",99999,"resumeAutoplay"].
 */
package com.bralevo.unified.html.protocols.netent.models.transmit

class NEResumeAutoPlay {

    override fun toString(): String {
        return "[\"${"call"}\",${99999},\"${"resumeAutoplay"}\"]"
    }

}
