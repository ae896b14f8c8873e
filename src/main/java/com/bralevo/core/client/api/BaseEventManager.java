/*
 * Routes messages to handlers keyed by the message's exact class. Persistent handlers receive
 * every matching dispatch, while handlers implementing IDisposableEventHandler are held in a
 * separate map and receive at most one dispatch before being dropped. Registration replaces a
 * class's list with a fresh copy rather than changing it in place, so a dispatch already iterating
 * the old list is unaffected.
 */
package com.bralevo.core.client.api;

import com.bralevo.core.messages.api.IMessage;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BaseEventManager implements IEventManager {

	public Map<Class, List<IEventHandler>> persistentHandlers = new HashMap<Class, List<IEventHandler>>();
	public Map<Class, List<IDisposableEventHandler>> disposableHandlers = new HashMap<Class, List<IDisposableEventHandler>>();

	/**
	 * A null list means no handler is registered for that class; handlers run synchronously, in
	 * registration order.
	 */
	private <R extends IMessage, H extends IEventHandler> void dispatchToHandlers(R event, List<H> list) {
		if (list != null) {
			for (H handler : list) {
				handler.onEvent(event);
			}
		}
	}

	@Override
	public <R extends IMessage> void clearEventHandler(Class<R> clazz, IEventHandler<R> handler) {
		List<IEventHandler> list = persistentHandlers.get(clazz);
		if (list != null) {
			list = new LinkedList<IEventHandler>(list);
			list.remove(handler);
			persistentHandlers.put(clazz, list);
		}
		List<IDisposableEventHandler> disposableList = disposableHandlers.get(clazz);
		if (disposableList != null) {
			disposableList.remove(handler);
		}
	}

	@Override
	public <R extends IMessage> void clearEventHandlers(Class<R> clazz) {
		persistentHandlers.remove(clazz);
		disposableHandlers.remove(clazz);
	}

	@Override
	public <R extends IMessage> void dispatchEvent(R message) {
		// Lookup uses getClass(), so handlers registered for a superclass or interface of the
		// message are not called. The disposable list is removed before it is iterated, so each
		// disposable handler fires once, and one registered during this dispatch waits for the
		// next message.
		dispatchToHandlers(message, persistentHandlers.get(message.getClass()));
		dispatchToHandlers(message, disposableHandlers.remove(message.getClass()));
	}

	@Override
	public <R extends IMessage> void registerEventHandler(IEventHandler<R> handler, Class<R> messageClazz) {
		if (handler instanceof IDisposableEventHandler) {
			@SuppressWarnings("unchecked")
			List<IDisposableEventHandler> prevList = disposableHandlers.get(messageClazz);
			List<IDisposableEventHandler> list = prevList != null ? new LinkedList<IDisposableEventHandler>(prevList) : new LinkedList<IDisposableEventHandler>();
			list.add((IDisposableEventHandler) handler);
			disposableHandlers.put(messageClazz, list);
		} else {
			@SuppressWarnings("unchecked")
			List<IEventHandler> prevList = persistentHandlers.get(messageClazz);
			List<IEventHandler> list = prevList != null ? new LinkedList<IEventHandler>(prevList) : new LinkedList<IEventHandler>();
			list.add(handler);
			persistentHandlers.put(messageClazz, list);
		}

	}

}
