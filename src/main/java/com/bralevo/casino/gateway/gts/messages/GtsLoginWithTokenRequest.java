/*
 * Token login request carrying a session token, a fingerprint and a game title on top of the
 * parent login message, tagged with its fixed message ID. Setters and getters pass values through
 * unchecked. toString prints the game title and only the length of the session token, masked by
 * asterisks, and leaves the fingerprint out.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.IGtsLoginWithTokenRequest;
import com.bralevo.system.gateway.security.authentication.messages.AbstractLoginRequest;

public class GtsLoginWithTokenRequest extends AbstractLoginRequest 
	implements IGtsLoginWithTokenRequest
{
	private static final long serialVersionUID = 3957001275801994002L;

	public static final int ID = MessagesEnumCasino.CasinoGtsLoginWithTokenRequest.getId();

	private String sessionToken;
	private String fingerprint;
	private String gameTitle;

	public GtsLoginWithTokenRequest() {
		super(ID);
	}

	@Override
	public String getFingerprint() {
		return fingerprint;
	}

	@Override
	public String getGameTitle() {
		return gameTitle;
	}

	@Override
	public String getSessionToken() {
		return sessionToken;
	}
	
	public void setFingerprint(String fingerprint) {
		this.fingerprint = fingerprint;
	}

	public void setGameTitle(String gameTitle) {
		this.gameTitle = gameTitle;
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}
	
	@GwtIncompatible
	@Override
	public String toString() {
		return new StringBuilder("GtsLoginWithTokenRequest [")
				.append("gameTitle=").append(gameTitle).append(",")
				.append("sessionToken=**").append(null == sessionToken ? 0 : sessionToken.length()).append("**").append(", ")
				.append(super.toString()).append("]")
				.toString();
	}

}
