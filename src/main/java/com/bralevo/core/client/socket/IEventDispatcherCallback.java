/*
 * Handed by the framer to each worker, which reports its results here.
 */
package com.bralevo.core.client.socket;

/**
 * Receives each deserialized message, or the failure that stopped one.
 */
public interface IEventDispatcherCallback {

	void messageReceived(Object message);

	void onThrowabe(Throwable throwable);
}
