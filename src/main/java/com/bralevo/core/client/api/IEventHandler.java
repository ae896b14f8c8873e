/*
 * Callback interface: the event manager calls onEvent with each message of the registered class.
 */
package com.bralevo.core.client.api;

/**
 * Receives the messages of the class it is registered for.
 */
public interface IEventHandler<T> {

	void onEvent(T event);
}
