/*
 * Requests a game's win-line layout. It adds no fields beyond the inherited game id and title, and
 * the constructor fixes its message id to the CasinoGtsCommonLoadWinLinesRequest entry.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.ILoadWinLinesRequest;

/**
 * Represents request to get machine win lines layout.
 * 
 * 
 */
public class CommonLoadWinLinesRequest extends CommonAbstractGtsGameRequest implements ILoadWinLinesRequest {

	private static final long serialVersionUID = 5251951494379751760L;

	public static final int ID = MessagesEnumCasino.CasinoGtsCommonLoadWinLinesRequest.getId();

	/**
	 * Creates CommonLoadWinLinesRequest object
	 */
	public CommonLoadWinLinesRequest() {
		super(ID);
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Wraps the inherited gameTitle, gameId and RequestMessage text in a "LoadWinLinesRequest
		// [...]" label.
		return "LoadWinLinesRequest [" + super.toString() + "]";
	}
}
