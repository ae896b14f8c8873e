/*
 * Roulette add-coin request that takes its coin payload from the shared table-game coin request
 * base. It only supplies the roulette add-coin message id and a labelled toString.
 */
package com.bralevo.casino.gateway.game.messages.ro;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.gateway.game.messages.tablegames.AbstractGameCoinRequest;

public class RouletteAddCoinRequest extends AbstractGameCoinRequest {
	private static final long serialVersionUID = 6709308069046213368L;
	/**
	 * A roulette-specific id, whereas the remove-coin request uses a table-game constant.
	 */
	public static final int ID = MessagesEnumCasino.CasinoRouletteAddCoinRequest.getId();

	public RouletteAddCoinRequest() {
		super(ID);
	}

	@GwtIncompatible
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RouletteAddCoinRequest [");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
}
