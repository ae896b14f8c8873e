/*
 * Builds service implementations over the connector that getConnector returns; setConnector is
 * deprecated.
 */
package com.bralevo.core.client.api;

/**
 * Builds the implementation of a service interface on top of a connector.
 */
public interface IServiceFactory {

	IConnector getConnector();

	<T extends IService> T getServiceImplementation(Class<T> clazz);

	@Deprecated
	void setConnector(IConnector connector);
}
