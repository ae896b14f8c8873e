/*
 * Model for the application-ready event; execute forwards to applicationReady on the handler's
 * evolutionHandler and has no fields of its own.
 */
package com.bralevo.unified.html.protocols.evolution.models.receive

import com.bralevo.unified.html.protocols.MessageHandler
import com.bralevo.unified.html.protocols.evolution.evoReady
import com.bralevo.unified.html.protocols.evolution.models.EvolutionMessage

public class EvoReady : EvolutionMessage(evoReady) {
    public override fun execute(handler: MessageHandler) {
        handler.evolutionHandler.applicationReady()
    }
}
