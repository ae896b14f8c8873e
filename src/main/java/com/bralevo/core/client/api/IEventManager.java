package com.bralevo.core.client.api;

import com.bralevo.core.messages.api.IMessage;

/**
 * Keeps event handlers per message class and hands each dispatched message to them.
 */
public interface IEventManager {

	<R extends IMessage> void clearEventHandler(Class<R> clazz, IEventHandler<R> handler);

	<R extends IMessage> void clearEventHandlers(Class<R> clazz);

	<R extends IMessage> void dispatchEvent(R message);

	<R extends IMessage> void registerEventHandler(IEventHandler<R> handler, Class<R> messageClazz);
}
