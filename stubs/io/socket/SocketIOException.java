/*
 * Stand-in for SocketIOException of the old socket.io Java client (io.socket), which is not served.
 */
package io.socket;

public class SocketIOException extends Exception {
    public SocketIOException(String message) {
        super(message);
    }
}
