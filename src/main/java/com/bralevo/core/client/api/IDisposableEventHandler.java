package com.bralevo.core.client.api;

/**
 * Handler that the event manager calls for one message only and then drops.
 */
public interface IDisposableEventHandler<T> extends IEventHandler<T> {
}
