/*
 * Carries a blackjack side bet, with Long bet amounts and golden-chip data lists kept as the
 * caller's references. The shape matches BlackJackBetRequest, but the message id from
 * MessagesEnumCasino differs.
 */
package com.bralevo.casino.gateway.game.messages.mhbj;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.mhbj.requests.IBlackJackSideBetRequest;
import com.bralevo.casino.common.types.game.requests.tablegames.GoldenChipsRequestData;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

import java.util.List;

public class BlackJackSideBetRequest extends AbstractGameRequest implements IBlackJackSideBetRequest {

	private static final long serialVersionUID = -8060413563000219223L;

	/**
	 * CasinoBlackJackSideBetRequest is what separates this message from BlackJackBetRequest, whose
	 * fields and methods match.
	 */
	public final static int ID = MessagesEnumCasino.CasinoBlackJackSideBetRequest.getId();

	private List<Long> bets;
	private List<GoldenChipsRequestData> goldenChipsDatas;

	public BlackJackSideBetRequest() {
		super(ID);
	}

	@Override
	public List<Long> getBets() {
		return bets;
	}

	@Override
	public List<GoldenChipsRequestData> getGoldenChipsDatas() {
		return goldenChipsDatas;
	}

	/**
	 * An interface method, as in BlackJackBetRequest. It stores the list reference without copying
	 * it.
	 */
	@Override
	public void setBets(List<Long> bets) {
		this.bets = bets;
	}

	@Override
	public void setGoldenChipsDatas(List<GoldenChipsRequestData> goldenChipsDatas) {
		this.goldenChipsDatas = goldenChipsDatas;
	}
	
	@Override
	@GwtIncompatible
	public String toString() {
		// Appends super.toString() after the two lists, as BlackJackBetRequest does.
		return "BlackJackSideBetRequest [bets=" + bets + ", goldenChipsDatas=" + goldenChipsDatas + ", " + super.toString() + "]";
	}
}
