/*
 * Sends JSON messages over a TCP socket and sets up how incoming JSON is read; an SSL context,
 * when given, is passed to the base class. In write, an outgoing object is serialized to JSON
 * text, ended with CR LF, encoded to bytes and written to the socket's output stream, which is
 * flushed after each message. Incoming data goes through the framer built in initializeFramer.
 * That framer pairs one string decoder, shared by all instances, with a new deserializer bound to
 * the resolver current at that call.
 */
package com.bralevo.core.client.socket.json;

import com.bralevo.core.client.socket.AbstractSocketConnector;
import com.bralevo.core.client.socket.IDecoder;
import com.bralevo.core.client.socket.IFramer;
import com.bralevo.core.messages.api.ITypeResolver;
import com.bralevo.gateway.api.messages.serialization.IMessageSerializer;
import com.bralevo.gateway.protocols.json.GsonMessageDeserializer;
import com.bralevo.gateway.protocols.json.GsonMessageSerializer;

import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.SSLContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TCP Connector for JSON protocol.
 * Uses {@link StringDecoder} and {@link LineDelimiterFramerDecoder}
 */
public class JsonSocketConnector extends AbstractSocketConnector {

    private static final Logger LOGGER = LoggerFactory.getLogger(JsonSocketConnector.class);
    /**
     * Added after every serialized message, so each outgoing message is one line ending in
     * carriage return plus line feed.
     */
    private static final String JSON_MESSAGE_DELIMETER = "\r\n";
    /**
     * Static, so every connector in the process uses this same serializer and the same string
     * decoder below.
     */
    private static final IMessageSerializer serializer = GsonMessageSerializer.getInstance();
    private static final IDecoder decoder = new StringDecoder();

    public JsonSocketConnector(InetAddress ip, int port) {
        super(ip, port);
    }

    public JsonSocketConnector(InetAddress ip, int port, SSLContext sslc) {
        super(ip, port, sslc);
    }

    public JsonSocketConnector(ExecutorService executor, InetAddress ip, int port, SSLContext sslc) {
        super(executor, ip, port, sslc);
    }

    private byte[] convertToBytes(Object data) throws Exception {
        // The serializer's result is cast to String, so a serializer that returns another type
        // fails here with ClassCastException. A message serialized as {"a":1} becomes {"a":1}
        // followed by CR LF.
        String str = (String) serializer.serialize(data) + JSON_MESSAGE_DELIMETER;
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("JSON Encoded: " + str);
        }
        // The text is encoded as UTF-8, so a message is encoded the same way on every machine.
        return str.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public IFramer initializeFramer(ExecutorService executor) {
        final ITypeResolver targetResolver = getResolver();
        // A new deserializer is built on each call, so a resolver changed later only affects
        // framers created after the change.
        final GsonMessageDeserializer converter = new GsonMessageDeserializer(targetResolver);
        return new LineDelimiterFramerDecoder(executor, decoder, converter);
    }

    @Override
    public String toString() {
        return "TCP JSON " + (sslContext == null ? "" : "SSL") + " @ "
                + getHostAddress() + ":" + getPort();
    }

    @Override
    public void write(Socket conn, Object message) throws Exception {
        // Checked before serializing, so a socket that reports itself unconnected raises
        // ConnectException without any serialization work.
        if (!conn.isConnected()) {
            throw new ConnectException("Socket is closed");
        }
        byte[] messageBytes = convertToBytes(message);
        conn.getOutputStream().write(messageBytes, 0, messageBytes.length);
        // Flushing after each message sends it at once rather than leaving it in a stream buffer.
        conn.getOutputStream().flush();
    }

}
