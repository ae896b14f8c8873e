/*
 * Password authentication request that adds one password field to the shared authenticate-request
 * parent and fixes its message ID in the constructor. toString shows the password only as its
 * length: a 4-character password prints password=**4**, and a null one prints password=**0**.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.IGtsPasswordAuthenticateRequest;

public class PasswordAuthenticateRequest extends AbstractAuthenticateRequest
	implements IGtsPasswordAuthenticateRequest {

	private static final long serialVersionUID = 5251951494379751760L;
	
	public static final int ID = MessagesEnumCasino.CasinoGtsPasswordAuthenticateRequest.getId();

	private String password;
	
	public PasswordAuthenticateRequest() {
		super(ID);
	}

	@Override
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	
	@GwtIncompatible
	@Override
	public String toString() {
		return new StringBuilder("PasswordAuthenticateRequest [")
			.append("password=**").append(null == password ? 0 : password.length()).append("**").append(", ")
			.append(super.toString())
			.append("]").toString();
	}
}
