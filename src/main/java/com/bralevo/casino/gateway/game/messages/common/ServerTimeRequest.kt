/*
 * Request message for the server time: its fixed ID constant is passed to the base request
 * constructor, and toString prints that ID before the base class text.
 */
package com.bralevo.casino.gateway.game.messages.common

import com.bralevo.casino.common.types.game.GwtIncompatible
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest

class ServerTimeRequest : AbstractGameRequest(ID) {

    companion object {
        val ID: Int = 48505
    }

    @GwtIncompatible
    override fun toString(): String {
        val builder = StringBuilder("ServerTimeRequest [ID=")
        val id: Int = this.getID().toInt()
        return builder.append(id).append(", ").append(super.toString()).append("]").toString()
    }
}
