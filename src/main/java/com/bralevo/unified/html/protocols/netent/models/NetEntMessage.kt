/*
 * Base of the incoming events; each passes its name, which toString renders as
 * Message["event":name].
 */
package com.bralevo.unified.html.protocols.netent.models

import com.bralevo.unified.html.protocols.ExecutableMessage

abstract class NetEntMessage(open val type: String = "null") : ExecutableMessage() {

    override fun toString(): String {
        return "Message[\"event\":$type]"
    }
}
