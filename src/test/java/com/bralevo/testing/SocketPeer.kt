/*
 * Plays the server side of a one-connection line protocol for client tests. The client connects to
 * address and port, accept takes that connection, and readLine and send then exchange UTF-8 lines.
 * accept must come first, since readLine and send throw before it has run. Received queues what
 * the client's handlers receive and lets the test wait for the next item, with the same timeout.
 */
package com.bralevo.testing

import java.io.BufferedReader
import java.io.Closeable
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The server end of one socket on 127.0.0.1, read and written a line at a time. */
class SocketPeer : Closeable {
    /**
     * Port 0 lets the system pick a free port; the backlog of 1 holds one pending connection, on
     * the loopback address only.
     */
    private val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
    private var socket: Socket? = null
    private var reader: BufferedReader? = null

    val address: InetAddress get() = server.inetAddress
    val port: Int get() = server.localPort

    fun accept() {
        // Without this, accept would block the test forever if the client never connects; after 5
        // s it throws a SocketTimeoutException.
        server.soTimeout = TIMEOUT_MS
        val accepted = server.accept()
        // Reads on the accepted socket also give up after 5 s.
        accepted.soTimeout = TIMEOUT_MS
        socket = accepted
        reader = BufferedReader(InputStreamReader(accepted.getInputStream(), Charsets.UTF_8))
    }

    /**
     * At end of stream this throws rather than returning null, because the result is declared
     * non-null.
     */
    fun readLine(): String = reader!!.readLine()

    fun send(line: String) {
        val out = socket!!.getOutputStream()
        // Each line ends with CRLF and is flushed at once, so the client sees it without waiting
        // for more.
        out.write("$line\r\n".toByteArray(Charsets.UTF_8))
        out.flush()
    }

    override fun close() {
        socket?.close()
        // socket is null when accept never ran, and then only the server socket is closed.
        server.close()
    }

    companion object {
        const val TIMEOUT_MS = 5000
    }
}

/** Collects what a handler receives, for a test to wait on. */
class Received<T> {
    private val queue = LinkedBlockingQueue<T>()
    fun add(item: T) = queue.add(item)
    /**
     * Waits up to the peer's 5 s for an item, then fails the test with an AssertionError.
     */
    fun next(): T = queue.poll(SocketPeer.TIMEOUT_MS.toLong(), TimeUnit.MILLISECONDS)
        ?: throw AssertionError("nothing received in time")
}
