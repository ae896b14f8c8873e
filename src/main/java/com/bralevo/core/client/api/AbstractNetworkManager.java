package com.bralevo.core.client.api;

import com.bralevo.core.messages.api.IMessage;

/**
 * Facade over an OfflineSupportConnector wrapping the given connector; every call delegates to
 * that wrapper, so offline mode applies to all traffic.
 */
public abstract class AbstractNetworkManager implements INetworkManager {

	private final OfflineSupportConnector   connector;
	private final IServiceFactory           serviceFactory;

	public AbstractNetworkManager(IConnector connector) {
		// The factory gets the wrapper rather than the raw connector, so service writes honour the
		// offline flag.
		this.connector = new OfflineSupportConnector(connector);
		// Called from the constructor, so a subclass override runs before the subclass's own
		// fields are initialized and must not read them.
		this.serviceFactory = createServiceFactory(this.connector);

	}

	@Override
	public <T extends IMessage> void clearMessageHandlers(Class<T> messageClazz) {
		connector.getEventManager().clearEventHandlers(messageClazz);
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
	public <T extends IMessage> void dispatchEvent(T message) {
		connector.getEventManager().dispatchEvent(message);
	}

	@Override
	public <T extends IService> T getServiceImplementation(Class<T> clazz) {
		return serviceFactory.getServiceImplementation(clazz);
	}

	@Override
	public IConnector.State getState() {
		return connector.getState();
	}

	@Override
	public boolean isOffline() {
		return connector.isOffline();
	}

	@Override
	public <T extends IMessage> void registerEventHandler(IEventHandler<T> handler, Class<T> messageClass) {
		connector.getEventManager().registerEventHandler(handler, messageClass);

	}

	@Override
	public void setOffline(boolean value) {
		connector.setOffline(value);
	}
	
	@Override
	public void setOfflineServer(IOfflineServer server){
		connector.setOfflineServer(server);
	}

	/**
	 * Create default service factory type. Also as possibility
	 * you can create own factory and provide here to create service proxy by yourself.
	 * @param iConnector Connector object to be used to service factory
	 * @return service factory object
	 */
	public abstract IServiceFactory createServiceFactory(IConnector iConnector);
}
