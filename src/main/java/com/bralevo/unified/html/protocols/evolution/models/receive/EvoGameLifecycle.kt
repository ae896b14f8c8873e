/*
 * Model for game lifecycle events, carrying table and game identifiers and an interrupt flag;
 * executing it passes only interruptAllowed to showBusy.
 */
package com.bralevo.unified.html.protocols.evolution.models.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.MessageHandler
import com.bralevo.unified.html.protocols.evolution.evoGameLifecycle
import com.bralevo.unified.html.protocols.evolution.models.EvolutionMessage

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson calls. A
 * message without interruptAllowed therefore keeps true.
 */
public class EvoGameLifecycle(
        @SerializedName("event") public val event: String = evoGameLifecycle,
        @SerializedName("tableId") public val tableId: String? = null,
        @SerializedName("virtualTableId") public val virtualTableId: String? = null,
        @SerializedName("gameType") public val gameType: String? = null,
        @SerializedName("gameVertical") public val gameVertical: String? = null,
        @SerializedName("interruptAllowed") public val interruptAllowed: Boolean = true
) : EvolutionMessage(event) {

    /**
     * The table and game identifiers are parsed but not used here.
     */
    public override fun execute(handler: MessageHandler) {
        handler.evolutionHandler.showBusy(interruptAllowed)
    }
}
