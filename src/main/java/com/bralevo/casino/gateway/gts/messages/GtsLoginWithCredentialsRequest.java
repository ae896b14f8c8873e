/*
 * Login request that adds a password and a game title to the parent login message and is built
 * with its fixed message ID. In toString the class name comes from TypesUtils rather than a
 * literal, and the password is shown only by its length.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.IGtsLoginWithCredentialsRequest;
import com.bralevo.core.common.types.api.TypesUtils;
import com.bralevo.system.gateway.security.authentication.messages.AbstractLoginRequest;

public class GtsLoginWithCredentialsRequest extends AbstractLoginRequest 
	implements IGtsLoginWithCredentialsRequest
{
	public static final int ID = MessagesEnumCasino.CasinoGtsLogiWithCredentialsRequest.getId();

	private String password;
	private String gameTitle;

	public GtsLoginWithCredentialsRequest() {
		super(ID);
	}

	@Override
	public String getPassword() {
		return password;
	}
	
	@Override
	public String getGameTitle() {
		return gameTitle;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	
	public void setGameTitle(String gameTitle) {
		this.gameTitle = gameTitle;
	}
	
	@GwtIncompatible
	@Override
	public String toString() {
		return new StringBuilder().append(TypesUtils.getClassName(getClass())).append("[")
			.append("password=").append("pass-**").append(null == password ? 0 : password.length()).append("**").append(", ")
			.append("gameTitle=").append(gameTitle).append(", ")
			.append(super.toString()).append("]")
			.toString();
	}

}
