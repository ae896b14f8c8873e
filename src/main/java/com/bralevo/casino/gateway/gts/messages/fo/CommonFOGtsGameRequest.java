/*
 * Abstract base for the game-scoped requests, holding the game title and game id that subclasses
 * share and handing each subclass's message id straight to the RequestMessage constructor.
 */
package com.bralevo.casino.gateway.gts.messages.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.messages.api.RequestMessage;

public abstract class CommonFOGtsGameRequest extends RequestMessage {

	private static final long serialVersionUID = 7638257406017674482L;

	private Long gameId;

	private String gameTitle;

	public CommonFOGtsGameRequest(Integer id) {
		super(id);
	}

	public Long getGameId() {
		return gameId;
	}

	public String getGameTitle() {
		return gameTitle;
	}

	public void setGameId(Long gameId) {
		this.gameId = gameId;
	}

	public void setGameTitle(String gameTitle) {
		this.gameTitle = gameTitle;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Produces an unbracketed fragment, gameTitle=..., gameId=..., followed by the parent's
		// text, so subclasses can embed it inside their own brackets.
		return new StringBuilder().append("gameTitle=").append(gameTitle).append(", gameId=").append(gameId)
				.append(", ").append(super.toString()).toString();
	}
	
	

}
