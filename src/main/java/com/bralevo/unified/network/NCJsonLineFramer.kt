/*
 * Reads text lines from the socket stream until the stream ends. Each line goes to a SocketWorker
 * on the executor for decoding and is also passed raw to the connector's fireStringMessage. At end
 * of stream the method returns false, so the dispatcher sleeps before calling again. An
 * IOException is wrapped in a RuntimeException, which the dispatcher catches as a failed read.
 */
package com.bralevo.unified.network

import com.bralevo.core.client.socket.IEventDispatcherCallback
import com.bralevo.core.client.socket.SocketWorker
import com.bralevo.core.client.socket.json.LineDelimiterFramerDecoder
import com.bralevo.core.client.socket.json.StringDecoder
import com.bralevo.gateway.protocols.json.GsonMessageDeserializer
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.ExecutorService

class NCJsonLineFramer(val executor: ExecutorService,
                       val deserializer: GsonMessageDeserializer, val decoder: StringDecoder, val connector: NCJsonSocketConnector) : LineDelimiterFramerDecoder(executor, decoder, deserializer) {

    override fun frame(inputStream: InputStream, callback: IEventDispatcherCallback): Boolean {
        try {
            val buffer = BufferedReader(InputStreamReader(inputStream))

            var message: String?

            while (buffer.readLine().also { message = it } != null) {
                // Decoding runs on the executor, so the raw-string listeners can see a line before
                // its decoded message is dispatched.
                executor.execute(SocketWorker(message!!.toByteArray(), deserializer, decoder, callback))
                connector.fireStringMessage(message!!)
            }
            buffer.close()

            return false
        } catch (e: IOException) {
            throw RuntimeException("Failed to read message from stream ", e)
        }
    }
}
