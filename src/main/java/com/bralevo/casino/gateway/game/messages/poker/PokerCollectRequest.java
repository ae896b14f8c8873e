/*
 * Poker collect request with no payload of its own: the constructor stamps the enumeration's
 * message id on the base request, and toString only wraps the base request text in a labelled
 * bracket.
 */
package com.bralevo.casino.gateway.game.messages.poker;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.poker.requests.IPokerCollectRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class PokerCollectRequest extends AbstractGameRequest implements
		IPokerCollectRequest {
	private static final long serialVersionUID = 5251951494379751760L;
	/**
	 * Resolved once at class load from the enum constant, so every instance passes the same id to
	 * the base constructor.
	 */
	static public final int ID = MessagesEnumCasino.CasinoPokerCollectRequest
			.getId();

	public PokerCollectRequest() {
		super(ID);
	}

	@GwtIncompatible
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PokerCollectRequest [");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
}
