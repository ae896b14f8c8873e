/*
 * Builds an authentication request message whose message id comes from the shared message
 * enumeration and is passed to the base request when the object is constructed. It carries a
 * real-mode number and a flag asking for the token's validity to be checked.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IAuthenticateRequest;

public class UMSGW_AuthenticateRequest extends AbstractCorrelationIdGalaxyRequest implements IAuthenticateRequest {

	private static final long serialVersionUID = -7403752506657125372L;
	/**
	 * Resolved once when the class loads, and every instance passes this same id to super.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSAuthenticateRequest.getId();
	
	/**
	 * Primitive fields default to 0 and false when their setters are never called.
	 */
	private int realMode;
	private boolean checkTokenValidity;
	
	public UMSGW_AuthenticateRequest() {
		super(ID);
	}
	
	@Override
	public boolean getCheckTokenValidity() {
		return checkTokenValidity;
	}
	
	@Override
	public int getRealMode() {
		return realMode;
	}

	public void setCheckTokenValidity(boolean checkTokenValidity) {
		this.checkTokenValidity = checkTokenValidity;
	}
	
	public void setRealMode(int realMode) {
		this.realMode = realMode;
	}

	@Override
	public String toString() {
		return "AuthenticateRequest [realMode=" + realMode + ", checkTokenValidity=" + checkTokenValidity + ", [" + super.toString() + "]" + "]";
	}
}
