/*
 * Opens a plain or TLS socket to a fixed host and port, starts an NCEventDispatcherThread that
 * reads it through a framer supplied by a subclass, and turns both results and failures into
 * events dispatched by an EventManager. connect calls disconnect first, so each connect replaces
 * the previous socket and reader; both methods are synchronized on the connector. Subclasses
 * supply the framer and the encoding used by write(socket, message). Listeners on getEventManager
 * receive ConnectEvent, DisconnectEvent, ErrorEvent, OgwConnectionFailure and every
 * ResponseMessage the framer decodes.
 */
package com.bralevo.unified.network

import com.bralevo.core.client.api.ConnectEvent
import com.bralevo.core.client.api.DisconnectEvent
import com.bralevo.core.client.api.ErrorEvent
import com.bralevo.core.client.api.IConnector
import com.bralevo.core.client.api.IEventManager
import com.bralevo.core.client.socket.AbstractSocketConnector
import com.bralevo.core.client.socket.ClientTypeResolver
import com.bralevo.core.client.socket.EventManager
import com.bralevo.core.client.socket.IEventDispatcherCallback
import com.bralevo.core.client.socket.IFramer
import com.bralevo.core.messages.api.ITypeResolver
import com.bralevo.core.messages.api.RequestMessage
import com.bralevo.core.messages.api.ResponseMessage
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.IOException
import java.net.ConnectException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket

abstract class NCAbstractSocketConnector(executor: ExecutorService,
                                         val hostAddress: InetAddress?,
                                         val port: Int,
                                         val sslContext: SSLContext?) : IConnector {

    private var dispatcherThread: NCEventDispatcherThread? = null

    /**
     * Routes the error, disconnect and reconnect events that the dispatcher thread creates on a
     * failed read into the same fireEvent path as decoded messages.
     */
    private val eventHandler = object : NCEventDispatcherThread.EventHandler {
        override fun onEvent(event: ResponseMessage) {
            fireEvent(event)
        }
    }

    var socket: Socket? = null

    private val _resolver: ITypeResolver = ClientTypeResolver()
    override fun getResolver(): ITypeResolver {
        return _resolver
    }

    override fun getEventManager(): IEventManager {
        return _eventManager
    }

    private val _eventManager: IEventManager = EventManager()
    /**
     * initializeFramer runs while this base class is being constructed, so an override runs before
     * the subclass's own properties, constructor vals included, are assigned.
     */
    private val framer: IFramer = initializeFramer(executor)

    abstract fun initializeFramer(executor: ExecutorService): IFramer

    private fun createEventDispatcherCallback(): IEventDispatcherCallback {
        return object : IEventDispatcherCallback {
            override fun messageReceived(message: Any) {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("Message received <-- $message")
                }
                // Decoded objects that are not a ResponseMessage are only logged and then dropped.
                if (message is ResponseMessage) {
                    fireEvent(message)
                }
            }

            override fun onThrowabe(t: Throwable) {
                // A message that fails to deserialize becomes an ErrorEvent, and the socket stays
                // open.
                fireEvent(ErrorEvent("SocketConnector: Failed to deserialize received message", t))
            }
        }
    }

    /**
     * Connectors built this way share the one single-thread executor in the companion object.
     */
    @JvmOverloads
    constructor(hostAddress: InetAddress?, port: Int, sslContext: SSLContext? = null)
            : this(defaultExecutor, hostAddress, port, sslContext)

    private fun startEventDispatcherThread() {
        // A new thread is made on each connect because a Thread can be started only once, and each
        // thread reads the socket that is current at that moment.
        dispatcherThread = NCEventDispatcherThread(socket, framer, createEventDispatcherCallback(), eventHandler)
        dispatcherThread!!.start()
    }

    @Synchronized
    override fun connect() {
        var ioException: IOException? = null
        var address = ""

        // Stops the old reader and closes the old socket, so a repeated connect fires
        // DisconnectEvent before the new ConnectEvent.
        disconnect()
        // This lambda is invoked at once and returns true on an IOException; address is kept so
        // the failure events can name it.
        val connectAttempt = {
            try {
                val socketAddress = InetSocketAddress(hostAddress, port)
                address = socketAddress.toString()
                if (sslContext == null) {
                    socket = Socket(socketAddress.address, port)
                } else {
                    val socketFactory = sslContext.socketFactory
                    val sslSocket = socketFactory.createSocket(socketAddress.address, port) as SSLSocket
                    sslSocket.useClientMode = true
                    socket = sslSocket
                }
                // The Socket constructor and createSocket(address, port) both connect already, so
                // this call runs only if a socket comes back unconnected.
                if (!socket!!.isConnected) {
                    socket!!.connect(socketAddress)
                }
                // The reader starts before ConnectEvent fires, so handlers reacting to the connect
                // can already get responses.
                startEventDispatcherThread()
                fireEvent(CONNECT_EVENT)
                com.bralevo.unified.utils.Logger.d("Connected $address")
                false // Success case
            } catch (e: IOException) {
                ioException = e
                true // Error case
            }
        }()

        if (connectAttempt) {
            fireEvent(ErrorEvent("SocketConnector: Failed to connect to $address", ioException))
            fireEvent(OgwConnectionFailure(address, "SocketConnector: Failed to connect to $address", ioException))
            // Only a ConnectException is rethrown to the caller. Any other IOException is reported
            // through the two events alone.
            if (ioException is ConnectException) {
                throw ioException!!
            }
        }
    }

    @Synchronized
    override fun disconnect() {
        // This only clears the reader's flag. The blocked read then fails on the socket closed
        // below, and because the flag is already clear the reader reports no lost connection.
        dispatcherThread?.stopDispatching()
        dispatcherThread = null

        // DisconnectEvent fires only when an open socket is actually closed, so a second
        // disconnect fires nothing.
        if (socket != null && !socket!!.isClosed) {
            try {
                socket!!.close()
                fireEvent(DISCONNECT_EVENT)
            } catch (e: IOException) {
                fireEvent(ErrorEvent("SocketConnector: Failed to disconnect", e))
            }
        }
    }

    @Deprecated(message =  """This state should not be used to define connector state. State of the connector
      should be managed by clients based on events based approach. This method going to be removed
      in later releases.

      """)
    override fun getState(): IConnector.State? {
        return null
    }

    /**
     * Dispatches on whichever thread calls it: the connecting thread, the reader thread or the
     * framer's executor.
     */
    open fun fireEvent(event: ResponseMessage) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Connector ${this} fire event: ${event}")
        }
        _eventManager.dispatchEvent(event)
    }

    override fun <T : RequestMessage> write(message: T) {
        try {
            // socket is null before the first connect and is passed on unchanged. Send failures
            // are never thrown; they become an ErrorEvent and an OgwConnectionFailure with an
            // empty address.
            write(socket, message)
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Message sent ------> ${message}")
            }
        } catch (e: Exception) {
            fireEvent(ErrorEvent("SocketConnector: Failed to send message: ${message}", e))
            fireEvent(OgwConnectionFailure("", "SocketConnector: Failed to send message: ${message}", e))
        }
    }

    @Throws(Exception::class)
    abstract fun write(socket: Socket?, message: Any)

    companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger(AbstractSocketConnector::class.java)
        // Every connect and disconnect dispatches these same two instances.
        private val CONNECT_EVENT = ConnectEvent()
        private val DISCONNECT_EVENT = DisconnectEvent()
        private val defaultExecutor = Executors.newSingleThreadExecutor()
    }
}
