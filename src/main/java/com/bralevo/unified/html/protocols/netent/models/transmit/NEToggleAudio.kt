/*
 * Outgoing setter whose toString yields ["set",99999,"audio", true] or false, from the constructor
 * flag.
 */
package com.bralevo.unified.html.protocols.netent.models.transmit

class NEToggleAudio(private val isSoundEnabled: Boolean) {

    override fun toString(): String {
        return "[\"${"set"}\",${99999},\"${"audio"}\", $isSoundEnabled]"
    }
}
