/*
 * Mutable holder for three client-side strings: client type, client platform and language code. It
 * has plain getters and setters and a text form for logs. Nothing here checks or normalizes the
 * values, so their format is set by whoever fills them and must be expected by whoever reads them.
 */
package com.bralevo.ums.common.types.authentication;

import com.bralevo.core.common.types.api.IData;

public class ContextByClientParameters implements IData {

	private static final long serialVersionUID = -379674489035200952L;

	private String clientType;
	private String clientPlatform;
	private String languageCode;
	
	public String getClientPlatform() {
		return clientPlatform;
	}
	
	public String getClientType() {
		return clientType;
	}
	
	public String getLanguageCode() {
		return languageCode;
	}
	
	public void setClientPlatform(String clientPlatform) {
		this.clientPlatform = clientPlatform;
	}
	
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}
	
	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	@Override
	public String toString() {
		return "ContextByClientParameters [clientType=" + clientType + ", clientPlatform=" + clientPlatform
				+ ", languageCode=" + languageCode + "]";
	}

}
