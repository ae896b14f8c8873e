/*
 * Poker deal request carrying a bet and a coin count. The sender creates it with the no-argument
 * constructor and fills both values through the setters. Readers then get them through the request
 * interface getters.
 */
package com.bralevo.casino.gateway.game.messages.poker;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.poker.requests.IPokerDealRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class PokerDealRequest extends AbstractGameRequest implements
		IPokerDealRequest {
	static public final int ID = MessagesEnumCasino.CasinoPokerDealRequest
			.getId();

	/**
	 * The stake is held as a long and stays 0 until setBet is called; nothing here checks its sign
	 * or range.
	 */
	private long bet;
	/**
	 * Defaults to 0 when unset and is stored exactly as given.
	 */
	private int numCoins;
	private static final long serialVersionUID = 5251951494379751760L;

	public PokerDealRequest() {
		super(ID);
	}

	@Override
	public long getBet() {
		return bet;
	}

	@Override
	public int getNumCoins() {
		return numCoins;
	}

	public void setBet(long bet) {
		this.bet = bet;
	}

	public void setNumCoins(int numCoins) {
		this.numCoins = numCoins;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// For a bet of 10 and two coins this yields PokerDealRequest [bet=10, numCoins=2, <base
		// text>].
		StringBuilder builder = new StringBuilder();
		builder.append("PokerDealRequest [");
		builder.append("bet=").append(bet);
		builder.append(", numCoins=").append(numCoins);		
		builder.append(", ");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
}
