/*
 * Response to a login that returns an AuthenticationToken. It is built either empty and filled
 * through setToken, or in one step with the token constructor.
 */
package com.bralevo.system.gateway.security.authentication.messages;

import com.bralevo.core.common.types.api.TypesUtils;
import com.bralevo.core.messages.api.ResponseMessage;
import com.bralevo.system.common.types.api.security.authentication.AuthenticationToken;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class LoginResponse extends ResponseMessage {

	private static final long serialVersionUID = 7279952768011414399L;
	
	public static final Integer ID = MessagesEnum.SystemLoginResponse.getId();

	/**
	 * Stays null until setToken or the one-argument constructor sets it; string concatenation in
	 * toString then prints "null".
	 */
	private AuthenticationToken token = null;

	public LoginResponse() {
		super(ID);
	}
	
	public AuthenticationToken getToken() {
		return this.token;
	}

	public void setToken(AuthenticationToken token) {
		this.token = token;
	}

	@Override
	public String toString() {
		return TypesUtils.getClassName(this.getClass())+"[token=" +
						this.token +
						", "+
						super.toString()+
						"]";
	}

	/**
	 * Uses the same id as the no-argument constructor, so both forms produce the same message
	 * type.
	 */
	public LoginResponse(AuthenticationToken token) {
		super(ID);
		this.token = token;
	}
}
