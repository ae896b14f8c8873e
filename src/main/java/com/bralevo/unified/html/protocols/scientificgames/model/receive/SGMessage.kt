/*
 * Base class for incoming gcmevent messages. Its type defaults to the text "null", and toString
 * prints that type.
 */
package com.bralevo.unified.html.protocols.scientificgames.model.receive

import com.bralevo.unified.html.protocols.ExecutableMessage

abstract class SGMessage(open val type: String = "null"): ExecutableMessage() {

    override fun toString() = "Message[\"_gcmevent\":$type]"
}
