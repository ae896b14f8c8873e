/*
 * Wraps another connector and delegates everything to it except write, which can be switched into
 * an offline mode where an IOfflineServer answers requests locally instead of the wrapped
 * connector sending them.
 */
package com.bralevo.core.client.api;

import com.bralevo.core.messages.api.ITypeResolver;
import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.core.messages.api.ResponseMessage;

public class OfflineSupportConnector implements IConnector {

	private final IConnector	connector;
	private boolean				offline;
	private IOfflineServer		offlineServer;

	public OfflineSupportConnector(IConnector connector) {
		this.connector = connector;
	}

	@Override
	public void connect() {
		connector.connect();
	}

	@Override
	public void disconnect() {
		connector.disconnect();
	}

	@Override
	public IEventManager getEventManager() {
		return connector.getEventManager();
	}

	@Override
	public ITypeResolver getResolver() {
		return connector.getResolver();
	}

	@Override
	public State getState() {
		return connector.getState();
	}

	public boolean isOffline() {
		return offline;
	}

	public void setOffline(boolean offline) {
		this.offline = offline;
	}

	public void setOfflineServer(IOfflineServer offlineServer) {
		this.offlineServer = offlineServer;
	}

	@Override
	public <T extends RequestMessage> void write(
			T message) {
		// Every request is first dispatched to the wrapped connector's event manager, online or
		// offline, so listeners see outgoing requests before any reply. When offline,
		// setOfflineServer must already have been called; each returned response is dispatched in
		// list order before write returns.
		connector.getEventManager().dispatchEvent(message);
		if (!offline) {
			connector.write(message);
		} else {
			for (ResponseMessage response : offlineServer.onRequest(message)) {
				connector.getEventManager().dispatchEvent(response);
			}
		}

	}

}
