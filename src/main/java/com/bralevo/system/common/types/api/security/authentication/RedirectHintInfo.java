/*
 * Mutable holder for a reconnect target made of a server address, a port, an SSL flag and an SSL
 * base port, filled through setters after the empty constructor.
 */
package com.bralevo.system.common.types.api.security.authentication;

import com.bralevo.core.common.types.api.IInfo;

public class RedirectHintInfo implements IInfo {
	/** The server address. */
	private String serverAddress;
	
	/** The server port. */
	private int serverPort;
	
	/** The use ssl. */
	private boolean useSSL;
	
	/** The ssl base port. */
	private int sslBasePort;

	/**
	 * Instantiates a new redirect hint info.
	 */
	public RedirectHintInfo() {}

	public String getServerAddress() {
		return serverAddress;
	}

	/**
	 * Primitive int, so the port reads 0 when never set.
	 */
	public int getServerPort() {
		return serverPort;
	}

	/**
	 * Also defaults to 0 when unset, independent of serverPort.
	 */
	public int getSslBasePort() {
		return sslBasePort;
	}

	/**
	 * Primitive boolean, so it reads false unless setUseSSL(true) was called.
	 */
	public boolean getUseSSL() {
		return useSSL;
	}

	public void setServerAddress(String serverAddress) {
		this.serverAddress = serverAddress;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	public void setSslBasePort(int sslBasePort) {
		this.sslBasePort = sslBasePort;
	}

	public void setUseSSL(boolean useSSL) {
		this.useSSL = useSSL;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Lists all four fields, so an unset instance prints a null address, zero ports and false.
		return "RedirectHintInfo [serverAddress=" + serverAddress +
		", serverPort=" + serverPort +
		", useSSL=" + useSSL +
		", sslBasePort=" + sslBasePort + "]";
	}

}
