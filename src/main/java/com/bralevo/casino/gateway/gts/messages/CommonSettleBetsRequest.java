/*
 * Settle-bets request that adds no fields of its own. The constructor passes its fixed message ID
 * to the shared game-request parent, and toString wraps the parent's text in a SettleBetsRequest
 * label.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.ISettleBetsRequest;

public class CommonSettleBetsRequest extends CommonAbstractGtsGameRequest implements ISettleBetsRequest {

	private static final long serialVersionUID = -3135446883756383404L;

	/**
	 * Resolved once from the message enum when the class loads.
	 */
	public static final int ID = MessagesEnumCasino.CasinoGtsCommonSettleBetsRequest.getId();

	public CommonSettleBetsRequest() {
		super(ID);
	}

	@GwtIncompatible
	@Override
	public String toString() {
		return new StringBuilder("SettleBetsRequest [")
			.append(super.toString()).append("]")
			.toString();
	}

}
