/*
 * Carries a secret key, a remote IP and a local time string for a comp-points information request.
 * It is typed by a MessagesEnum id and built on AbstractCorrelationIdHttpRequest. The setters fill
 * the values, the IComppointsInformationRequest getters read them back unchanged, and each stays
 * null until set.
 */
package com.bralevo.ums.gateway.comppoints.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.http.AbstractCorrelationIdHttpRequest;
import com.bralevo.ums.common.types.comppoints.request.IComppointsInformationRequest;

public class CASHIER_ComppointsInformationRequest extends AbstractCorrelationIdHttpRequest implements IComppointsInformationRequest {
	private static final long serialVersionUID = 3885483368460766708L;
	
	public static final Integer ID = MessagesEnum.CASHIER_UMSComppointsInformationRequest.getId();
	
	/**
	 * Held and returned by getSecretKey in plain form; only toString hides it.
	 */
	private String secretKey;
	private String remoteIp;
	private String localtime;
	
	public CASHIER_ComppointsInformationRequest() {
		super(ID);
	}

	@Override
	public String getLocaltime() {
		return localtime;
	}

	@Override
	public String getRemoteIp() {
		return remoteIp;
	}

	@Override
	public String getSecretKey() {
		return secretKey;
	}
	
	/**
	 * @param localtime the localtime to set
	 */
	public void setLocaltime(String localtime) {
		this.localtime = localtime;
	}

	/**
	 * @param remoteIp the remoteIp to set
	 */
	public void setRemoteIp(String remoteIp) {
		this.remoteIp = remoteIp;
	}

	/**
	 * @param secretKey the secretKey to set
	 */
	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	/**
	 * Prints every field, with secretKey masked and null shown as "null".
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Any non-null key, whatever its length, prints as four asterisks, so log output never
		// reveals its size. The label drops the CASHIER_ prefix.
		sb.append("ComppointsInformationRequest [secretKey=").append(secretKey == null ? null : "****").append(", ");
		sb.append("remoteIp=").append(remoteIp).append(", ");
		sb.append("localtime=").append(localtime).append(", ");
		sb.append("[").append(super.toString()).append("]");
		sb.append("]");
		return sb.toString();
	}
}
