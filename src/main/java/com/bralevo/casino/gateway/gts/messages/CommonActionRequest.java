/*
 * Per-game action request that adds a pick string and a type string to the game id and title
 * inherited from CommonAbstractGtsGameRequest. The constructor fixes the message id to the
 * CasinoGtsCommonActionRequest entry.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.IActionRequest;

/**
 * Base class for calling the functionality from bonus game
 * 
 */

public class CommonActionRequest extends CommonAbstractGtsGameRequest implements IActionRequest {

	private static final long serialVersionUID = 1L;
	public static final int ID = MessagesEnumCasino.CasinoGtsCommonActionRequest.getId();

	private String pick;

	private String type;

	/**
	 * Creates CommonActionRequest object
	 */
	public CommonActionRequest() {
		super(ID);
	}

	@Override
	public String getPick() {
		return pick;
	}

	@Override
	public String getType() {
		return type;
	}

	public void setPick(final String pick) {
		this.pick = pick;
	}

	public void setType(final String type) {
		this.type = type;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// The printed label is "BonusActionRequest" rather than the class name. The inherited
		// gameTitle, gameId and RequestMessage text follow it.
		return "BonusActionRequest [pick=" + pick + ", type=" + type + ", " + super.toString() + "]";
	}
}
