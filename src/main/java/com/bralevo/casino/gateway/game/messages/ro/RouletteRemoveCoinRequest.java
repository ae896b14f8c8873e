/*
 * Roulette remove-coin request that reuses the table-game coin request base for its coin data. It
 * adds only its message id and a labelled toString.
 */
package com.bralevo.casino.gateway.game.messages.ro;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.gateway.game.messages.tablegames.AbstractGameCoinRequest;

public class RouletteRemoveCoinRequest extends AbstractGameCoinRequest {
	private static final long serialVersionUID = 6709308069046213368L;
	/**
	 * Drawn from the generic table-game remove-coin constant, while the add-coin counterpart uses
	 * a roulette one.
	 */
	public static final int ID = MessagesEnumCasino.CasinoTableGameRemoveCoinRequest.getId();

	public RouletteRemoveCoinRequest() {
		super(ID);
	}

	@GwtIncompatible
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RouletteRemoveCoinRequest [");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
}
