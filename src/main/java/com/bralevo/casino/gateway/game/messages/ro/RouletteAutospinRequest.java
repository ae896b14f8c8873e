/*
 * Roulette autospin request with no fields. It carries only the autospin message id through the
 * base request.
 */
package com.bralevo.casino.gateway.game.messages.ro;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class RouletteAutospinRequest extends AbstractGameRequest {
	private static final long serialVersionUID = -2618862779191351623L;
	public static final int ID = MessagesEnumCasino.CasinoRouletteAutospinRequest.getId();

	public RouletteAutospinRequest() {
		super(ID);
	}

	@GwtIncompatible
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Prints an empty brace pair and then the base text directly after it, as in
		// RouletteAutospinRequest {}<base text>.
		builder.append("RouletteAutospinRequest {");
		builder.append("}");
		builder.append(super.toString());
		return builder.toString();
	}
}
