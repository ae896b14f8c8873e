/*
 * Model for the show-deposit event; executing it forwards to showDeposit on the handler's
 * evolutionHandler, and no data is read from the message.
 */
package com.bralevo.unified.html.protocols.evolution.models.receive

import com.bralevo.unified.html.protocols.MessageHandler
import com.bralevo.unified.html.protocols.evolution.evoShowDeposit
import com.bralevo.unified.html.protocols.evolution.models.EvolutionMessage

public class EvoDeposit : EvolutionMessage(evoShowDeposit) {
    public override fun execute(handler: MessageHandler) {
        handler.evolutionHandler.showDeposit()
    }
}
