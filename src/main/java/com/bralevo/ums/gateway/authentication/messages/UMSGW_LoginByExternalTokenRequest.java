/*
 * Login request that authenticates with an external token and an optional user name, building on
 * the shared base login request for client, device and network details. The email is held by the
 * base class, and setEmail and getEmail are overridden only to delegate there. An instance is
 * either built empty and filled through setters, or built through the full constructor, which
 * forwards the common login fields to the base.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.OGPSystemBaseLoginRequest;
import com.bralevo.ums.common.types.authentication.request.ILoginByExternalTokenRequest;

public class UMSGW_LoginByExternalTokenRequest extends OGPSystemBaseLoginRequest implements ILoginByExternalTokenRequest {
	
	private static final long serialVersionUID = 7402026479217310061L;
	public static final Integer ID = MessagesEnum.UMSGW_UMSLoginByExternalTokenRequest.getId();
	
	private String	userName;
	private String	externalToken;
	private Boolean	waitingMessages;

	@Override
	public String getUserName() {
		return userName;
	}
	
	@Override
	public String getExternalToken() {
		return externalToken;
	}
	
	@Override
	public void setEmail(String email){
		super.setEmail(email);
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public void setExternalToken(String externalToken) {
		this.externalToken = externalToken;
	}

	public void setWaitingMessages(Boolean waitingMessages) {
		this.waitingMessages = waitingMessages;
	}

	@Override
	public String getEmail() {
		return super.getEmail();
	}

	public UMSGW_LoginByExternalTokenRequest() {
		super(ID);
	}

	public UMSGW_LoginByExternalTokenRequest(String userName, String email, String externalToken, String casino, String clientPlatform,
			String clientType, int channel, String language, String skin, String ip, String browser, String userAgent, String referrer,
			Integer loginTimeout, String deviceId, String deviceType, String deviceName, String osVersion, String appVersion, String locale,
			String timezone, String tokenType, String sourceIP, String requestId, String ipCountry) {
		// The arguments go to the base class in the same order, except userName, email and
		// externalToken, which this class handles itself. The email is set through super.setEmail
		// because the base class owns that field.
		super(ID, casino, clientPlatform,
			clientType,  channel,  language,  skin,  ip,  browser,  userAgent,
			referrer,  loginTimeout,  deviceId,  deviceType,  deviceName,  osVersion,  appVersion,  locale,  timezone,
			tokenType,  sourceIP,  requestId,  ipCountry);
		this.userName = userName;
		this.externalToken = externalToken;
		super.setEmail(email);
	}

	/**
	 * @return String representation of this object.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		// Only the external token is partially masked, while the user name and email print as
		// given, followed by the base class's text in brackets. The label written here is
		// LoginByExternalTokenRequest, without the UMSGW_ prefix of the class name.
		builder.append("LoginByExternalTokenRequest [externalToken=").append(SecurityUtils.getMaskedPartiallyValue(externalToken)).append(", userName=").append(userName)
			   .append(", email=")
			   .append(getEmail())
			   .append(", [")
			   .append(super.toString())
			   .append("]]");
		return builder.toString();
	}
}
