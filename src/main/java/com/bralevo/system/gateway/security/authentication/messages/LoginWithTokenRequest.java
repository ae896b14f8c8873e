/*
 * Login request carrying a session token and a fingerprint in place of a password. These sit on
 * top of the state in AbstractLoginRequest, under the SystemLoginWithTokenRequest id.
 */
package com.bralevo.system.gateway.security.authentication.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.core.common.types.api.TypesUtils;
import com.bralevo.system.common.types.api.security.authentication.requests.ILoginWithTokenRequest;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class LoginWithTokenRequest extends AbstractLoginRequest implements ILoginWithTokenRequest {

	private static final long serialVersionUID = -8362891232548877341L;

	public static final Integer ID = MessagesEnum.SystemLoginWithTokenRequest.getId();

	/**
	 * Both fields start null and are set only through their setters; neither is checked for null
	 * or empty anywhere in this class.
	 */
	private String sessionToken;
	private String fingerprint;

	public LoginWithTokenRequest() {
		super(ID);
	}

	@Override
	public String getFingerprint() {
		return fingerprint;
	}

	@Override
	public String getSessionToken() {
		return sessionToken;
	}

	public void setFingerprint( String fingerprint ) {
		this.fingerprint = fingerprint;
	}

	public void setSessionToken( String sessionToken ) {
		this.sessionToken = sessionToken;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(TypesUtils.getClassName(this.getClass()));
		// The session token goes through SecurityUtils.getMaskedPartiallyValue, while the
		// fingerprint on the next line is appended unchanged.
		sb.append("[sessionToken=").append(SecurityUtils.getMaskedPartiallyValue(this.sessionToken));
		sb.append(", fingerprint=").append(this.fingerprint);
		sb.append(", [").append(super.toString()).append("]]");
		return sb.toString();
	}

}
