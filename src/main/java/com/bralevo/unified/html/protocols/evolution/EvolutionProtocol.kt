/*
 * Contract between Evolution messages and the app. The receive models call Receiver methods from
 * execute, and Transmitter declares subscribe and stopAutoPlay.
 */
package com.bralevo.unified.html.protocols.evolution

import com.bralevo.unified.html.protocols.BaseReceiver
import com.bralevo.unified.html.protocols.BaseTransmitter

public interface EvolutionProtocol {

    public interface Receiver : BaseReceiver {
        public fun applicationUnload()
        public fun applicationReady()
        /**
         * EvoGameLifecycle calls this with its interruptAllowed flag.
         */
        public fun showBusy(interruptAllowed: Boolean)
        public fun showResponsibleGaming()
        public fun showDeposit()
    }

    public interface Transmitter : BaseTransmitter {
        public fun subscribe()
        public override fun stopAutoPlay()
    }
}
