/*
 * Groups the SG contracts: a transmitter that re-declares stopAutoPlay, and a receiver of game
 * events matching SGMapper's message kinds. The receiver's redirect and reload URLs may be null.
 */
package com.bralevo.unified.html.protocols.scientificgames

import com.bralevo.unified.html.protocols.BaseReceiver
import com.bralevo.unified.html.protocols.BaseTransmitter

interface ScientificGamesProtocol {

    interface Transmitter: BaseTransmitter {

        override fun stopAutoPlay()
    }


    interface Receiver: BaseReceiver {

        fun gameRevealed()

        fun gameAnimationStart()

        fun gameAnimationComplete()

        fun redirect(url:String?)

        fun reload(url:String?)
    }
}
