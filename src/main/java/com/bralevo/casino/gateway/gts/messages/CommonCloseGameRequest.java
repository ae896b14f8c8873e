/*
 * Close-game request with no fields of its own. It carries only the inherited game id and title,
 * and the constructor fixes its message id to the CasinoGtsCommonCloseGameRequest entry.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.ICloseGameRequest;

/**
 * Request to close the game
 * 
 */
public class CommonCloseGameRequest extends CommonAbstractGtsGameRequest implements ICloseGameRequest {

	private static final long serialVersionUID = -6431695484072803823L;

	public static final int ID = MessagesEnumCasino.CasinoGtsCommonCloseGameRequest.getId();

	/**
	 * Creates CommonCloseGameRequest
	 */
	public CommonCloseGameRequest() {
		super(ID);
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Wraps the inherited gameTitle, gameId and RequestMessage text in a "CloseGameRequest
		// [...]" label.
		return "CloseGameRequest [" + super.toString() + "]";
	}
}
