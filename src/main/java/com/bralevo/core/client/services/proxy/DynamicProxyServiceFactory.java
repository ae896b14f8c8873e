/*
 * Produces service implementations as java.lang.reflect proxies of the requested interface, each
 * backed by a new ServicesProxy over the same connector.
 */
package com.bralevo.core.client.services.proxy;

import com.bralevo.core.client.api.IConnector;
import com.bralevo.core.client.api.IService;
import com.bralevo.core.client.api.IServiceFactory;

import java.lang.reflect.Proxy;

public class DynamicProxyServiceFactory implements IServiceFactory {

	public final IConnector connector;

	public DynamicProxyServiceFactory(IConnector connector) {
		this.connector = connector;
	}

	@Override
	public IConnector getConnector() {
		return connector;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IService> T getServiceImplementation(Class<T> clazz) {
		// Nothing is cached: every call builds a fresh proxy and handler, and each handler
		// construction validates the connector again and adds the interface's @ResolverTypes
		// messages to its resolver again.
		return (T) Proxy.newProxyInstance(
				clazz.getClassLoader(),
				new Class[]{ clazz },
				new ServicesProxy(connector, clazz)
		);
	}

	@Override
	@Deprecated
	public void setConnector(IConnector connector) {
		throw new UnsupportedOperationException(
				"This method should only use for HTML version of IServiceFactory"
		);
	}
}
