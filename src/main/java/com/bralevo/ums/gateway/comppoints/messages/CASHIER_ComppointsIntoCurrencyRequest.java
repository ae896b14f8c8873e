/*
 * Carries a secret key, a remote IP and a local time string for a request to turn comp points into
 * currency. The type id comes from MessagesEnum and the base is AbstractCorrelationIdHttpRequest.
 * Values enter only through the setters, leave unchanged through the
 * IComppointsIntoCurrencyRequest getters, and are null until set.
 */
package com.bralevo.ums.gateway.comppoints.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.http.AbstractCorrelationIdHttpRequest;
import com.bralevo.ums.common.types.comppoints.request.IComppointsIntoCurrencyRequest;

public class CASHIER_ComppointsIntoCurrencyRequest extends AbstractCorrelationIdHttpRequest implements IComppointsIntoCurrencyRequest {
	private static final long serialVersionUID = -8818203528176733886L;
	
	public static final Integer ID = MessagesEnum.CASHIER_UMSComppointsIntoCurrencyRequest.getId();
	
	/**
	 * Stored and returned by getSecretKey unmasked; masking happens only when the message is
	 * turned into text.
	 */
	private String secretKey;
	private String remoteIp;
	private String localtime;
	
	public CASHIER_ComppointsIntoCurrencyRequest() {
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
		// A non-null key of any length appears as "****", and a null key as "null". The label
		// omits the CASHIER_ prefix, which matters when searching logs for this message.
		sb.append("ComppointsIntoCurrencyRequest [secretKey=").append(secretKey == null ? null : "****").append(", ");
		sb.append("remoteIp=").append(remoteIp).append(", ");
		sb.append("localtime=").append(localtime).append(", ");
		sb.append("[").append(super.toString()).append("]");
		sb.append("]");
		return sb.toString();
	}
}
