/*
 * Declares the NetEnt callback contracts: Transmitter restates four BaseTransmitter operations,
 * and Receiver has one callback for each event that NetEntMapper can produce.
 */
package com.bralevo.unified.html.protocols.netent

import androidx.annotation.Keep
import com.bralevo.unified.html.protocols.BaseReceiver
import com.bralevo.unified.html.protocols.BaseTransmitter

@Keep
interface NetEntProtocol {
    interface Transmitter : BaseTransmitter {
        override fun onGameReady()
        override fun onResumeGame()
        override fun onPauseGame()
        override fun stopAutoPlay()
    }

    interface Receiver : BaseReceiver {
        fun goToLobby()
        fun audioToggle(state: Boolean)
        fun gameReady()
        fun gameError()
        fun gameRoundStarted()
        fun gameRoundEnded()
        fun autoplayStarted()
        fun autoplayStopped()
    }
}
