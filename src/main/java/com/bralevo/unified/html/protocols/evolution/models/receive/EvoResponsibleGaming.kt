/*
 * Model for the show-responsible-gaming event; executing it calls showResponsibleGaming on the
 * handler's evolutionHandler, and nothing from the message is passed along.
 */
package com.bralevo.unified.html.protocols.evolution.models.receive

import com.bralevo.unified.html.protocols.MessageHandler
import com.bralevo.unified.html.protocols.evolution.evoShowResponsibleGaming
import com.bralevo.unified.html.protocols.evolution.models.EvolutionMessage

public class EvoResponsibleGaming : EvolutionMessage(evoShowResponsibleGaming) {
    public override fun execute(handler: MessageHandler) {
        handler.evolutionHandler.showResponsibleGaming()
    }
}
