/*
 * Roulette deal request carrying nothing beyond the base request. The constructor passes the
 * roulette deal id taken from the enumeration, and toString wraps the base text in a labelled
 * bracket.
 */
package com.bralevo.casino.gateway.game.messages.ro;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class RouletteDealRequest extends AbstractGameRequest {
	private static final long serialVersionUID = 3686394122612771868L;
	public static final int ID = MessagesEnumCasino.CasinoRouletteDealRequest.getId();

	public RouletteDealRequest() {
		super(ID);
	}

	@GwtIncompatible
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RouletteDealRequest [");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
}
