/*
 * Request message for a temporary authentication token that also exposes its fields through
 * IGetTemporaryAuthenticationTokenRequest, whose methods are the ones marked @Override. One
 * constructor sets systemId and serviceType up front, while the no-argument one leaves both null.
 * With either constructor, casinoName, sessionToken and userName stay null until set.
 */
package com.bralevo.core.client.ums.messages;

import com.bralevo.core.client.ums.info.IGetTemporaryAuthenticationTokenRequest;
import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class GetTemporaryAuthenticationTokenRequest extends RequestMessage
		implements IGetTemporaryAuthenticationTokenRequest {

	public static final Integer ID = MessagesEnum.UMSGW_UMSGetTemporaryAuthenticationTokenRequest.getId();
	
	private String casinoName;
	/**
	 * Primitive int, so an instance that never calls setRealMode reports 0, not null.
	 */
	private int realMode;
	private String sessionToken;
	private String userName;
	private Long systemId;
	private String serviceType;
	
	public GetTemporaryAuthenticationTokenRequest(Long systemId, String serviceType) {
		super(ID);
		this.systemId = systemId;
		this.serviceType = serviceType;
	}
	
	@Override
	public String getCasinoName() {
		return casinoName;
	}

	@Override
	public int getRealMode() {
		return realMode;
	}
	
	@Override
	public String getServiceType() {
		return serviceType;
	}

	@Override
	public String getSessionToken() {
		return sessionToken;
	}

	@Override
	public Long getSystemId() {
		return systemId;
	}

	@Override
	public String getUserName() {
		return userName;
	}

	public void setCasinoName(String casinoName) {
		this.casinoName = casinoName;
	}

	public void setRealMode(int realMode) {
		this.realMode = realMode;
	}

	@Override
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	@Override
	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

	@Override
	public void setSystemId(Long systemId) {
		this.systemId = systemId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String toString() {
		// sessionToken is not written into this text. The superclass's own toString is appended
		// after realMode, inside the closing bracket.
		StringBuilder builder = new StringBuilder(
				"GetTemporaryAuthenticationTokenRequest [systemId=");
		builder.append(systemId);
		builder.append(", serviceType=");
		builder.append(serviceType);
		builder.append(", casinoName=");
		builder.append(casinoName);
		builder.append(", userName=");
		builder.append(userName);
		builder.append(", realMode=");
		builder.append(realMode);
		builder.append(", ");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Leaves systemId and serviceType null; callers must set them through the setters if they are
	 * needed.
	 */
	public GetTemporaryAuthenticationTokenRequest() {
		super(ID);
	}

}
