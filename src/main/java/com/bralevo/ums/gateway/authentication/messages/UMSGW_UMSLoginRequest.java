/*
 * Holds a login request's user name, password and optional waiting-messages flag as plain mutable
 * fields on top of OGPSystemBaseLoginRequest. The setters store their arguments unchecked, so null
 * or empty values pass through unchanged.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.OGPSystemBaseLoginRequest;

/**
 * UMS login by user name and password. The client and device fields come from
 * OGPSystemBaseLoginRequest; the password is left out of the base class text.
 */
public class UMSGW_UMSLoginRequest extends OGPSystemBaseLoginRequest {

	private static final long serialVersionUID = 1L;

	/**
	 * Looked up from MessagesEnum once at class initialization and passed to the base constructor,
	 * so every instance shares this id.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSLoginRequest.getId();

	private String userName;
	private String password;
	/**
	 * Boxed, so null (not sent) stays apart from false.
	 */
	private Boolean waitingMessages;

	public UMSGW_UMSLoginRequest() {
		super(ID);
	}

	public String getPassword() {
		return password;
	}

	public String getUserName() {
		return userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setWaitingMessages(Boolean waitingMessages) {
		this.waitingMessages = waitingMessages;
	}

	public Boolean getWaitingMessages() {
		return waitingMessages;
	}
}
