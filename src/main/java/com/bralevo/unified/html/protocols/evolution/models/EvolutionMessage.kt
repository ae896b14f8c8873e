/*
 * Base of the Evolution models; type holds the event string, which toString prints, and defaults
 * to the text null.
 */
package com.bralevo.unified.html.protocols.evolution.models

import com.bralevo.unified.html.protocols.ExecutableMessage

public abstract class EvolutionMessage(open val type: String = "null") : ExecutableMessage() {

    public override fun toString(): String {
        return "Message[\"event\":$type]"
    }
}
