/*
 * Stand-in for SocketIO of the old socket.io Java client (io.socket), which is not served. Only
 * the app's SocketIOConnector uses it, and nothing in the app makes that connector (the game
 * server is reached over the plain socket connectors), so this keeps the plain members: the URL is
 * checked, and connect reports through the callback, on a worker thread as the client does, that
 * no socket.io transport is available, so the connection never opens and send is refused.
 */
package io.socket;

import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.SSLContext;

public class SocketIO {

    private static volatile SSLContext defaultSslContext;

    private final URL url;

    public SocketIO(String url) throws MalformedURLException {
        this.url = new URL(url);
    }

    public static void setDefaultSSLSocketFactory(SSLContext sslContext) {
        defaultSslContext = sslContext;
    }

    /**
     * Never connects, unlike the client: it only reports an error to onError, on a new thread.
     */
    public void connect(IOCallback callback) {
        String scheme = defaultSslContext != null && "https".equals(url.getProtocol()) ? "SSL " : "";
        new Thread(() -> callback.onError(new SocketIOException(
                "No socket.io transport in this stand-in; cannot connect to " + scheme + url)), "SocketIO").start();
    }

    /**
     * Empty here, while the client drops its connection.
     */
    public void disconnect() {
    }

    public void send(String message) {
        throw new IllegalStateException("Not connected to " + url);
    }
}
