/*
 * Builds the close-game request, which carries only the game title and id inherited from
 * CommonFOGtsGameRequest and is tagged with its own message id from MessagesEnumCasino.
 */
package com.bralevo.casino.gateway.gts.messages.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.fo.ICloseGameRequest;

public class CommonFOCloseGameRequest extends CommonFOGtsGameRequest implements ICloseGameRequest {

	private static final long serialVersionUID = -7783929660342298538L;

	public static final int ID = MessagesEnumCasino.CasinoGtsCloseGameCommonFORequest.getId();

	public CommonFOCloseGameRequest() {
		super(ID);
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Wraps the parent's unbracketed fragment, giving CloseGameRequest [gameTitle=...,
		// gameId=..., ...].
		return new StringBuilder().append("CloseGameRequest [").append(super.toString()).append("]").toString();
	}

}
