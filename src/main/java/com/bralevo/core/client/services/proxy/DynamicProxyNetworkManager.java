/*
 * Network manager whose services are JDK dynamic proxies; the superclass passes its
 * OfflineSupportConnector wrapper here, so proxied calls go through its write.
 */
package com.bralevo.core.client.services.proxy;

import com.bralevo.core.client.api.AbstractNetworkManager;
import com.bralevo.core.client.api.IConnector;
import com.bralevo.core.client.api.IServiceFactory;

public class DynamicProxyNetworkManager extends AbstractNetworkManager {

	public DynamicProxyNetworkManager(IConnector connector) {
		super(connector);
	}

	@Override
	public IServiceFactory createServiceFactory(IConnector iConnector) {
		return new DynamicProxyServiceFactory(iConnector);
	}
}
