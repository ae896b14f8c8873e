/*
 * Defines the IGT contracts: Receiver has one callback per incoming message type, and
 * Transmitter's default onGameReady just calls toggleSound, while balanceUpdated is left abstract
 * for implementers.
 */
package com.bralevo.unified.html.protocols.igt

import com.bralevo.unified.html.protocols.BaseReceiver
import com.bralevo.unified.html.protocols.BaseTransmitter

interface IGTProtocol {
    /**
     * Handle IGT incoming messages
     */
    interface Receiver : BaseReceiver {
        fun gameInit()

        fun closeGame()

        fun audioEnabled(isEnabled: Boolean)

        fun wagerStarted()

        fun wagerComplete()

        fun insufficientFunds()
    }

    /**
     * Transmit IGT messages
     */
    interface Transmitter : BaseTransmitter {

        fun toggleSound()

        override fun onGameReady() {
            toggleSound()
        }

        override fun balanceUpdated(value: Long)
    }
}
