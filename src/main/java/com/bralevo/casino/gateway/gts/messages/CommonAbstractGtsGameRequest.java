package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.messages.api.RequestMessage;

/**
 * GtsRequestMessage that is specified per-game
 * 
 */
public abstract class CommonAbstractGtsGameRequest extends RequestMessage {

	private static final long serialVersionUID = 6388275589738415772L;

	/**
	 * A boxed Long, so an unset game id stays null instead of defaulting to 0.
	 */
	private Long gameId;

	private String gameTitle;

	/**
	 * Creates CommonAbstractGtsGameRequest object
	 * 
	 * @param key
	 *            the message id
	 */
	public CommonAbstractGtsGameRequest(final Integer key) {
		super(key);
	}

	public Long getGameId() {
		return gameId;
	}

	/**
	 * @return the gameTitle
	 */
	public String getGameTitle() {
		return gameTitle;
	}

	public void setGameId(final Long gameId) {
		this.gameId = gameId;
	}

	/**
	 * @param gameTitle
	 *            the gameTitle to set
	 */
	public void setGameTitle(final String gameTitle) {
		this.gameTitle = gameTitle;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		// Returns a fragment without a class name or brackets, so subclasses wrap it in their own
		// prefix.
		return "gameTitle=" + gameTitle + ", gameId=" + gameId + ", " + super.toString();
	}

}
