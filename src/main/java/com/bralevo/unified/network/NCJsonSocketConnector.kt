/*
 * Other threads change its state while the socket thread reads it. Listeners sit in a
 * copy-on-write list, so each message walks a snapshot taken before any concurrent add or remove,
 * and the executor and interceptor fields are volatile. initializeFramer hands the framer the
 * resolver-backed deserializer, a string decoder and this connector.
 */
package com.bralevo.unified.network

import com.bralevo.core.client.socket.IFramer
import com.bralevo.core.client.socket.json.StringDecoder
import com.bralevo.core.messages.api.RequestMessage
import com.bralevo.core.messages.api.ResponseMessage
import com.bralevo.gateway.protocols.json.GsonMessageDeserializer
import com.bralevo.gateway.protocols.json.GsonMessageSerializer
import java.net.ConnectException
import java.net.InetAddress
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import javax.net.ssl.SSLContext

/**
 * The game-server socket: one JSON message per line, each decoded into its message class by the
 * type resolver. Decoded messages go to the handlers of [eventManager], on the game thread when a
 * game has installed one; every raw line also goes to the message listeners, and every request
 * passes the request interceptor before it is written.
 */
class NCJsonSocketConnector @JvmOverloads constructor(
    val protocolVersion: String,
    hostAddress: InetAddress?,
    port: Int,
    sslContext: SSLContext? = null
) : NCAbstractSocketConnector(hostAddress, port, sslContext) {

    private val ncEventManager = NCEventManagerImpl()
    private val messageListeners = CopyOnWriteArrayList<NCNetworkManager.MessageListener>()

    @Volatile
    private var gameThreadExecutor: NCNetworkManager.GameThreadExecutor? = null

    @Volatile
    private var requestInterceptor: NCNetworkManager.RequestInterceptor? = null

    override fun getEventManager(): NCEventManagerImpl = ncEventManager

    override fun initializeFramer(executor: ExecutorService): IFramer =
        NCJsonLineFramer(executor, GsonMessageDeserializer(resolver), StringDecoder(), this)

    override fun fireEvent(event: ResponseMessage) {
        // Read once into a local, so a concurrent setGameThreadExecutor(null) cannot slip in
        // between the null check and the call.
        val executor = gameThreadExecutor
        if (executor != null) {
            // The event is only wrapped here; the game's executor decides when it runs and on
            // which thread.
            executor.onNetworkEvent(Runnable { ncEventManager.dispatchEvent(event) })
        } else {
            ncEventManager.dispatchEvent(event)
        }
    }

    fun fireStringMessage(message: String) {
        // A listener that throws stops the rest from hearing this line, and the exception reaches
        // the caller.
        messageListeners.forEach { it.onMessage(message) }
    }

    fun addMessageListener(listener: NCNetworkManager.MessageListener) {
        messageListeners.add(listener)
    }

    fun removeMessageListener(listener: NCNetworkManager.MessageListener) {
        messageListeners.remove(listener)
    }

    /**
     * While a game runs, network events are handed to it so they arrive on its thread; null
     * dispatches them on the socket's own thread again.
     */
    fun setGameThreadExecutor(executor: NCNetworkManager.GameThreadExecutor?) {
        gameThreadExecutor = executor
    }

    fun setRequestInterceptor(interceptor: NCNetworkManager.RequestInterceptor?) {
        requestInterceptor = interceptor
    }

    @Throws(Exception::class)
    override fun write(socket: Socket?, message: Any) {
        // A null, unconnected or closed socket is rejected before the interceptor runs, so the
        // interceptor sees only requests headed for a live socket.
        if (socket == null || !socket.isConnected || socket.isClosed) {
            throw ConnectException("Socket is closed")
        }
        if (message is RequestMessage) {
            // Runs on the message object before serialization, so whatever it changes on that
            // object is what gets sent.
            requestInterceptor?.interceptRequest(message)
        }
        // The serializer's result is cast to String and ended with CRLF: a payload {"a":1} goes
        // out as the UTF-8 bytes of {"a":1} followed by \r\n.
        val bytes = (GsonMessageSerializer.getInstance().serialize(message) as String + MESSAGE_DELIMITER)
            .toByteArray(Charsets.UTF_8)
        // One write and flush per message, so each message leaves as one whole line.
        synchronized(socket) {
            socket.getOutputStream().write(bytes, 0, bytes.size)
            socket.getOutputStream().flush()
        }
    }

    /**
     * With sslContext null the middle part is empty, so two spaces separate the version from the
     * @.
     */
    override fun toString(): String =
        "TCP JSON $protocolVersion ${if (sslContext == null) "" else "SSL"} @ $hostAddress:$port"

    companion object {
        private const val MESSAGE_DELIMITER = "\r\n"
    }
}
