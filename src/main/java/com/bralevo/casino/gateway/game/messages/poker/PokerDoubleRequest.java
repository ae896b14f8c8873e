/*
 * Poker double request holding one floating-point amount. The amount is set after construction and
 * exposed through the interface getter. toString prints it ahead of the base request text.
 */
package com.bralevo.casino.gateway.game.messages.poker;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.poker.requests.IPokerDoubleRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class PokerDoubleRequest extends AbstractGameRequest implements
		IPokerDoubleRequest {
	private static final long serialVersionUID = 5251951494379751760L;
	static public final int ID = MessagesEnumCasino.CasinoPokerDoubleRequest
			.getId();

	/**
	 * Defaults to 0.0 until setAmount is called, and is held as a double rather than the long used
	 * for the deal request's bet.
	 */
	private double amount;

	public PokerDoubleRequest() {
		super(ID);
	}

	@Override
	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}


	@GwtIncompatible
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PokerDoubleRequest [");
		builder.append("amount=").append(amount).append(", ");
		builder.append(", ");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

}
