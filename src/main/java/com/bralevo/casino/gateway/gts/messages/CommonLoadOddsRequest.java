/*
 * Requests a game's odds, identified only by the inherited game id and title. It adds no fields,
 * and the constructor fixes its message id to the CasinoGtsCommonLoadOddsRequest entry.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.ILoadOddsRequest;

/**
 * Represents request for game odds
 * 
 * 
 */
public class CommonLoadOddsRequest extends CommonAbstractGtsGameRequest implements ILoadOddsRequest {

	private static final long serialVersionUID = -7847251128201678466L;

	public static final int ID = MessagesEnumCasino.CasinoGtsCommonLoadOddsRequest.getId();

	/**
	 * Creates CommonLoadOddsRequest
	 */
	public CommonLoadOddsRequest() {
		super(ID);
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Wraps the inherited gameTitle, gameId and RequestMessage text in a "LoadOddsRequest
		// [...]" label.
		return "LoadOddsRequest [" + super.toString() + "]";
	}
}
