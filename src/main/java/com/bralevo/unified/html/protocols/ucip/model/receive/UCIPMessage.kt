/*
 * Abstract base for received messages; toString prints the type, which defaults to the text
 * "null".
 */
package com.bralevo.unified.html.protocols.ucip.model.receive

import com.bralevo.unified.html.protocols.ExecutableMessage

abstract class UCIPMessage(open val type: String = "null") :
    ExecutableMessage() {
    override fun toString(): String {
        return "Message" + "[\"_type\":" + type + ']'
    }
}
