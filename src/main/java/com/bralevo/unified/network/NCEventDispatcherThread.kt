/*
 * Reads a socket on its own thread, handing the input stream to the framer again and again; the
 * framer reports decoded messages through the callback. start sets the running flag before the
 * thread runs, and stopDispatching clears it. While the flag is set, run loops and sleeps 10 ms
 * whenever frame returns false. If a read throws while the flag is still set, the thread sends an
 * error, a disconnect and a ReconnectEvent through the event handler and then ends.
 */
package com.bralevo.unified.network

import android.os.SystemClock
import com.bralevo.core.client.api.DisconnectEvent
import com.bralevo.core.client.api.ErrorEvent
import com.bralevo.core.client.socket.IEventDispatcherCallback
import com.bralevo.core.client.socket.IFramer
import com.bralevo.core.messages.api.ResponseMessage
import com.bralevo.unified.utils.Logger
import java.net.Socket

class NCEventDispatcherThread(
        private val socket: Socket?,
        private val framer: IFramer,
        private val callback: IEventDispatcherCallback,
        private val eventHandler: EventHandler?
) : Thread(NAME) {

    class ReconnectEvent : ResponseMessage(10546) {
        override fun toString(): String {
            return "ReconnectEvent"
        }
    }

    /**
     * Volatile because other threads write it through start and stopDispatching while run reads
     * it.
     */
    @Volatile private var isRunning = false

    override fun run() {
        Logger.d("$NAME instance ${hashCode()} has started")

        try {
            while (this.isRunning) {
                // A null socket throws inside the try, and the catch then handles it like a lost
                // connection.
                if (!this.framer.frame(this.socket!!.getInputStream(), this.callback)) {
                    SystemClock.sleep(FRAMER_TIMEOUT.toLong())
                }
            }
            Logger.d("$NAME instance ${hashCode()} has finished")
        } catch (e: Exception) {
            // A reader stopped by disconnect fails on its closed socket; that is no lost connection,
            // and its events would reach the next socket's listeners.
            val lost = this.isRunning
            this.isRunning = false
            if (lost && eventHandler != null) {
                this.eventHandler.onEvent(ErrorEvent("SocketConnector: Event dispatcher thread exception", e))
                this.eventHandler.onEvent(DisconnectEvent())
                this.eventHandler.onEvent(ReconnectEvent())
            }
            Logger.d("$NAME instance ${hashCode()} has finished")
        }

    }

    @Synchronized override fun start() {
        // Set before super.start so that run does not see false and exit at once.
        this.isRunning = true
        super.start()
    }

    fun stopDispatching() {
        this.isRunning = false
    }

    interface EventHandler {
        fun onEvent(event: ResponseMessage)
    }

    companion object {
        private const val NAME = "OGP::ClientAPI::EventDispatcherThread"
        private const val LOG_TAG = "NCEventDispatcherThread"
        private const val FRAMER_TIMEOUT = 10
    }
}
