/*
 * Socket-side event manager that only picks the map implementation. Registration and dispatch come
 * from BaseEventManager, which keeps persistent handlers and one-shot disposable handlers in two
 * separate maps keyed by message class.
 */
package com.bralevo.core.client.socket;

import com.bralevo.core.client.api.BaseEventManager;
import com.bralevo.core.client.api.IDisposableEventHandler;
import com.bralevo.core.client.api.IEventHandler;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Event manager of the socket connectors. Messages are dispatched from the reader and worker
 * threads while handlers are registered from others, so the handler maps are concurrent maps;
 * the lists in them are replaced, never changed, on registration.
 */
public class EventManager extends BaseEventManager {

	public EventManager() {
		persistentHandlers = new ConcurrentHashMap<Class, List<IEventHandler>>();
		disposableHandlers = new ConcurrentHashMap<Class, List<IDisposableEventHandler>>();
	}
}
