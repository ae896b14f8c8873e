/*
 * Single entry point for client code. It connects and disconnects, registers, clears and
 * dispatches handlers per message class, and builds service implementations. Through setOffline
 * and setOfflineServer, requests can instead be answered by a local IOfflineServer.
 */
package com.bralevo.core.client.api;

import com.bralevo.core.messages.api.IMessage;

/**
 * Facade over one connector: connection, handlers, service proxies and offline mode.
 */
public interface INetworkManager {

	<T extends IMessage> void clearMessageHandlers(Class<T> messageClazz);

	void connect();

	void disconnect();

	<T extends IMessage> void dispatchEvent(T message);

	<T extends IService> T getServiceImplementation(Class<T> clazz);

	IConnector.State getState();

	boolean isOffline();

	<T extends IMessage> void registerEventHandler(IEventHandler<T> handler, Class<T> messageClass);

	void setOffline(boolean value);

	void setOfflineServer(IOfflineServer server);
}
