/*
 * Contract for one server connection. connect and disconnect move it through State, write sends
 * requests, and everything received reaches handlers through getEventManager, with getResolver
 * mapping IDs to classes.
 */
package com.bralevo.core.client.api;

import com.bralevo.core.messages.api.ITypeResolver;
import com.bralevo.core.messages.api.RequestMessage;

/**
 * A connection to the server: writes requests, and fires what it receives (and its connect,
 * disconnect and error events) through its event manager.
 */
public interface IConnector {

	enum State {
		CONNECTING, OPEN, CLOSING, CLOSED
	}

	void connect();

	void disconnect();

	IEventManager getEventManager();

	ITypeResolver getResolver();

	State getState();

	<T extends RequestMessage> void write(T message);
}
