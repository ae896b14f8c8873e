/*
 * Carries a cheat-setting message exposed through the ICheatRequest getters. It holds an acting
 * super user with a password, the user the cheats apply to, and a foItems string. The no-argument
 * constructor fixes the message id to the CasinoGtsCheatRequest entry, and the fields are filled
 * afterwards through the setters.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.ICheatRequest;
import com.bralevo.core.messages.api.RequestMessage;

/**
 * Sent by the client to set the game cheats
 */
public class CheatRequest extends RequestMessage implements ICheatRequest {

	/**
	 * Read from the enum once when the class loads and reused by every instance.
	 */
	public static final int ID = MessagesEnumCasino.CasinoGtsCheatRequest.getId();

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -2888126834081086617L;

	private String cheatedUser;
	private String foItems;

	/**
	 * In toString a null password prints as null and any other value as four asterisks, so the
	 * text shows only whether one was set.
	 */
	private String password;

	private String superUser;

	/**
	 * Creates CheatRequest
	 */
	public CheatRequest() {
		// Every CheatRequest carries the same message id, ID.
		super(ID);
	}

	@Override
	public String getCheatedUser() {
		return cheatedUser;
	}

	@Override
	public String getFoItems() {
		return foItems;
	}

	@Override
	public String getPassword() {
		return password;
	}

	@Override
	public String getSuperUser() {
		return superUser;
	}

	public void setCheatedUser(final String cheatedUser) {
		this.cheatedUser = cheatedUser;
	}

	public void setFoItems(final String foItems) {
		this.foItems = foItems;
	}

	public void setPassword(final String password) {
		this.password = password;
	}

	public void setSuperUser(final String superUser) {
		this.superUser = superUser;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Prints every field except the password value, which is masked, followed by RequestMessage's text.
		return "CheatRequest [superUser=" + superUser + ", password=" + (password == null ? null : "****") + ", cheatedUser=" + cheatedUser
				+ ", foItems=" + foItems + ", " + super.toString() + "]";
	}
}
