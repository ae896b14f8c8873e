/*
 * Token authentication request that adds one token to the shared authenticate-request parent and
 * fixes its message ID in the constructor. toString prints the token's length, not its text: a
 * 10-character token reads token=**10** and a null one token=**0**, followed by the parent's
 * fields.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.IGtsTokenAuthenticateRequest;

public class TokenAuthenticateRequest extends AbstractAuthenticateRequest
		implements IGtsTokenAuthenticateRequest {

	private static final long serialVersionUID = -8926769655583482223L;
	
	public static final int ID = MessagesEnumCasino.CasinoGtsTokenAuthenticateRequest.getId();
	
	private String token;
	
	public TokenAuthenticateRequest() {
		super(ID);
	}

	@Override
	public String getToken() {
		return token;
	}
	
	public void setToken(String token) {
		this.token = token;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		return new StringBuilder("TokenAuthenticateRequest [")
				.append("token=**").append(null == token ? 0 : token.length()).append("**").append(", ")
				.append(super.toString())
				.append("]").toString();
	}

}
