/*
 * Only service type, session token and system id can be set through it; casino name, real mode and
 * user name are read-only here.
 */
package com.bralevo.core.client.ums.info;

/**
 * Asks for a temporary authentication token for a service, proven by the UMS session token.
 */
public interface IGetTemporaryAuthenticationTokenRequest {

	String getCasinoName();

	int getRealMode();

	String getServiceType();

	String getSessionToken();

	Long getSystemId();

	String getUserName();

	void setServiceType(String serviceType);

	void setSessionToken(String sessionToken);

	void setSystemId(Long systemId);
}
