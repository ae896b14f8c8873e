/*
 * Model built for both the application-unload and the session-invalid event; either one ends in
 * applicationUnload on the handler's evolutionHandler, with no fields read.
 */
package com.bralevo.unified.html.protocols.evolution.models.receive

import com.bralevo.unified.html.protocols.MessageHandler
import com.bralevo.unified.html.protocols.evolution.evoApplicationUnload
import com.bralevo.unified.html.protocols.evolution.models.EvolutionMessage

public class EvoUnload : EvolutionMessage(evoApplicationUnload) {
    public override fun execute(handler: MessageHandler) {
        handler.evolutionHandler.applicationUnload()
    }
}
