/*
 * Request asking for a game's configuration by game title alone; it extends RequestMessage
 * directly rather than CommonFOGtsGameRequest, so it carries no game id.
 */
package com.bralevo.casino.gateway.gts.messages.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.fo.IConfigRequest;
import com.bralevo.core.messages.api.RequestMessage;

public class CommonFOConfigRequest extends RequestMessage implements IConfigRequest {

	private static final long serialVersionUID = -6736011860004727956L;

	/**
	 * The id is resolved from the enum when the class loads and passed to the superclass by the
	 * constructor, so every instance is tagged with the same message type.
	 */
	public static final int ID = MessagesEnumCasino.CasinoGtsConfigCommonFORequest.getId();

	private String gameTitle;

	public CommonFOConfigRequest() {
		super(ID);
	}

	@Override
	public String getGameTitle() {
		return gameTitle;
	}

	public void setGameTitle(String gameTitle) {
		this.gameTitle = gameTitle;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		return new StringBuilder().append("ConfigRequest [gameTitle=").append(gameTitle).append(", ")
				.append(super.toString()).append("]").toString();
	}

}
