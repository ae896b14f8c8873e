/*
 * Response message that carries ServerTimeInfo under its own fixed ID. The info can come from the
 * constructor argument, from the setter or from the base message data, and an explicitly set value
 * always wins over the data.
 */
package com.bralevo.casino.gateway.game.messages.common

import com.bralevo.casino.common.types.game.GwtIncompatible
import com.bralevo.casino.common.types.game.common.response.ServerTimeInfo
import com.bralevo.core.messages.api.DataResponseMessage

class ServerTimeResponse : DataResponseMessage<ServerTimeInfo> {

    constructor() : super(Companion.ID)

    constructor(serverTimeInfo: ServerTimeInfo?) : super(Companion.ID, serverTimeInfo) {
        this.serverTimeInfoField = serverTimeInfo
    }

    /**
     * This null initializer runs before the secondary constructor body, so the assignment made in
     * the one-argument constructor is kept.
     */
    private var serverTimeInfoField: ServerTimeInfo? = null

    // Falls back to the message data when no info was set explicitly
    var serverTimeInfo: ServerTimeInfo
        get() = if (this.serverTimeInfoField != null) serverTimeInfoField!! else data!!
        set(serverTimeInfoField) {
            this.serverTimeInfoField = serverTimeInfoField
        }

    companion object {
        private const val serialVersionUID = 4719478208303807737L
        val ID: Int = 48506
    }

    @GwtIncompatible
    override fun toString(): String {
        // Prints only the explicit field, so it shows null when the value comes from data.
        return "ServerTimeResponse [serverTimeInfo=" + serverTimeInfoField +
                ", " + super.toString() + "]"
    }
}
