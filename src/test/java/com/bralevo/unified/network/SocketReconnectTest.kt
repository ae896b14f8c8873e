/*
 * Tests that the socket connector reports a lost link only when the server drops it. Reconnecting
 * closes the connector's own old socket, and that close yields a disconnect event but no reconnect
 * event. A drop by the test's socket peer yields both.
 */
package com.bralevo.unified.network

import com.bralevo.core.client.api.DisconnectEvent
import com.bralevo.core.client.api.IEventHandler
import com.bralevo.core.messages.api.ResponseMessage
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.SocketPeer
import com.bralevo.unified.network.NCEventDispatcherThread.ReconnectEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AppTestRunner::class)
class SocketReconnectTest {

    @Test
    fun aReconnectReportsNoLostLinkForTheSocketItClosedButTheServersDropIsReported() {
        SocketPeer().use { peer ->
            val connector = NCJsonSocketConnector("V1", peer.address, peer.port)
            // Handlers run off the test thread, so the list is copy-on-write and the test can read
            // it while they add to it.
            val events = CopyOnWriteArrayList<Class<out ResponseMessage>>()
            connector.eventManager.registerEventHandler(IEventHandler { events.add(it.javaClass) }, DisconnectEvent::class.java)
            connector.eventManager.registerEventHandler(IEventHandler { events.add(it.javaClass) }, ReconnectEvent::class.java)
            connector.connect()
            peer.accept()

            // The reconnect closes its own socket: that one disconnect, and the new link stands.
            connector.connect()
            peer.accept()
            // Half a second lets any late event arrive before the list is checked.
            Thread.sleep(500)
            assertEquals(listOf(DisconnectEvent::class.java), events)

            // The server drops the new link: the app hears of it.
            peer.close()
            val deadline = System.currentTimeMillis() + SocketPeer.TIMEOUT_MS
            // Polls every 20 ms until three events have arrived or the peer's timeout has passed.
            while (events.size < 3 && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertEquals(listOf(DisconnectEvent::class.java, DisconnectEvent::class.java, ReconnectEvent::class.java), events)
            connector.disconnect()
        }
    }
}
