/*
 * Stand-in for IOAcknowledge of the old socket.io Java client (io.socket), which is not served.
 * The app receives it in IOCallback and never calls it, so it has no members here.
 */
package io.socket;

/**
 * Empty here, while the client's IOAcknowledge declares ack(Object... args).
 */
public interface IOAcknowledge {
}
