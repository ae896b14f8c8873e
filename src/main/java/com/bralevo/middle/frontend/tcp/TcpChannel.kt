/*
 * Keeps one blocking TCP or TLS connection on its own thread and exchanges text frames over it,
 * each prefixed by a 4-byte length. The constructor opens the socket synchronously and only then
 * starts the thread, so a failed connect throws before any callback runs. The read loop reports
 * connect, each non-empty message, end of stream and read errors to the MessageHandler on this
 * thread, while write sends frames from the caller's thread.
 */
package com.bralevo.middle.frontend.tcp

import android.annotation.SuppressLint
import android.os.SystemClock
import android.text.TextUtils
import com.bralevo.unified.utils.Logger
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.Socket
import java.nio.ByteBuffer
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class TcpChannel(private val address: String?, private val port: Int, private val useSSL: Boolean, private val listener: MessageHandler) : Thread() {

    /**
     * Becomes true when run starts and false on kill, end of stream or a read error, and
     * TcpFeNetworkManager treats it as "connected".
     */
    var isRunning: Boolean = false
        private set
    private var socket: Socket

    init {
        socket = getConnection(address, port)
        // Starting after the socket exists keeps run from reading before the connection is open.
        start()
    }

    interface MessageHandler {

        fun onMessageReceived(message: String, originator: TcpChannel?)
        fun onSocketConnected()
        fun onConnectionError()
        fun onSocketDisconnected()
    }

    @SuppressLint("WrongThread")
    @Throws(IOException::class)
    private fun getConnection(ip: String?, port: Int): Socket {
        var socket: Socket
        try {
            if (useSSL) {
                val sslSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory
                val sslSocket = sslSocketFactory.createSocket(ip, port) as SSLSocket
                // For TLS, the peer certificate is checked against the given host with the
                // platform's default HTTPS hostname verifier before the socket is used.
                if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(ip, sslSocket.session)) {
                    sslSocket.close()
                    throw SSLPeerUnverifiedException("Server certificate does not match host")
                }
                socket = sslSocket
            } else {
                socket = Socket(this.address, this.port)
            }
            this.socket = socket
            return socket

        } catch (e: Exception) {
            Logger.e(TcpChannel::class.java.toString(), "Exception while creating context: ", e)
            // Any failure, including the hostname mismatch above, leaves as an IOException that
            // wraps the cause.
            throw IOException("Could not connect to SSL Server", e)
        }
    }

    fun kill() {
        // Does not close the socket, so a read blocked in readPayload keeps the thread alive until
        // data or end of stream arrives.
        this.isRunning = false
    }

    override fun run() {
        this.isRunning = true
        listener.onSocketConnected()
        while (isRunning && socket.isConnected() && !socket.isClosed()) {
            // Each message is preceded by a 4-byte big-endian length
            val lenByte = ByteArray(4)
            try {
                val header = readPayload(lenByte.size)
                // readPayload returns fewer than 4 bytes only when the stream has ended, which is
                // treated as an orderly disconnect.
                if (header.size < lenByte.size) {
                    isRunning = false
                    listener.onSocketDisconnected()
                    break
                }
                header.copyInto(lenByte)
                // ByteBuffer reads big-endian by default, so header bytes 00 00 01 00 give a
                // length of 256.
                val len = ByteBuffer.wrap(lenByte).int

                // A zero or negative length has no payload to read, so the loop pauses 10 ms and
                // reads the next header.
                if (len > 0) {
                    val data = readPayload(len)
                    // Kotlin decodes these bytes as UTF-8, the same charset write uses to encode.
                    val message = String(data)
                    Logger.i(TAG, address + " Reading: " + message)
                    if (!TextUtils.isEmpty(message)) {
                        // Checked again because kill may have been called while the payload was
                        // being read.
                        if (isRunning)
                            listener.onMessageReceived(message, this)
                    } else {
                        SystemClock.sleep(10)
                    }
                } else {
                    SystemClock.sleep(10)
                }
            } catch (e: IOException) {
                Logger.e(TAG, e.message, e)
                // The flag makes onConnectionError fire at most once and never after kill, and the
                // loop then exits on its next check.
                if (isRunning) {
                    isRunning = false
                    listener.onConnectionError()
                }
            }

        }
    }

    @Throws(IOException::class)
    private fun readPayload(len: Int): ByteArray {
        val input = socket.getInputStream()
        // Reads through a buffer of at most 8192 bytes, so a 20000-byte frame needs at least three
        // reads and a 4-byte header allocates only 4 bytes.
        val chunk = ByteArray(minOf(len, READ_CHUNK_SIZE))
        val out = ByteArrayOutputStream(chunk.size)
        var remaining = len
        while (remaining > 0) {
            val n = input.read(chunk, 0, minOf(remaining, chunk.size))
            // At end of stream the loop stops early, so the result can be shorter than len, and
            // the header check in run depends on this.
            if (n < 0) break
            out.write(chunk, 0, n)
            remaining -= n
        }
        return out.toByteArray()
    }

    fun write(message: String) {
        Logger.d(TAG, address + " Sending: " + message)
        try {
            if (socket.isConnected()) {
                val bytes = message.toByteArray()
                // Integer.SIZE / 8 is 4. The big-endian byte count prefixes the frame, not the
                // character count, so "é" is sent with length 2.
                val lenByte = ByteBuffer.allocate(Integer.SIZE / 8).putInt(bytes.size).array()
                socket.getOutputStream().write(lenByte)
                socket.getOutputStream().write(bytes)
                socket.getOutputStream().flush()
            }
        } catch (ex: Exception) {
        }

    }

    companion object {
        private const val TAG = "FETcpChannel"
        private const val READ_CHUNK_SIZE = 8192
    }
}
