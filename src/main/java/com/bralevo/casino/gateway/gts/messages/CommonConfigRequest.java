/*
 * Asks for a game's configuration by game title alone. The class extends RequestMessage directly
 * rather than the per-game base class, so it has no game id. The constructor fixes the message id
 * to the CasinoGtsCommonConfigRequest entry.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.IGtsConfigRequest;
import com.bralevo.core.messages.api.RequestMessage;

/**
 * Request for the configuration of a game
 * 
 */
public class CommonConfigRequest extends RequestMessage implements IGtsConfigRequest {

	private static final long serialVersionUID = -7847251128201678467L;

	public static final int ID = MessagesEnumCasino.CasinoGtsCommonConfigRequest.getId();
	/**
	 * Declared here because this class does not inherit a title; it stays null until setGameTitle
	 * is called.
	 */
	private String gameTitle;

	/**
	 * Creates CommonConfigRequest
	 */
	public CommonConfigRequest() {
		super(ID);
	}

	/**
	 * @return the gameTitle
	 */
	@Override
	public String getGameTitle() {
		return gameTitle;
	}

	/**
	 * @param gameTitle
	 *            the gameTitle to set
	 */
	public void setGameTitle(final String gameTitle) {
		this.gameTitle = gameTitle;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Prints the title first and then RequestMessage's text.
		return "ConfigRequest [gameTitle=" + gameTitle + ", " + super.toString() + "]";
	}
}
