/*
 * Carries a blackjack bet as a list of Long amounts plus a list of golden-chip data, both stored
 * as the caller's references. Getters and setters both meet IBlackJackBetRequest. toString appends
 * the AbstractGameRequest state.
 */
package com.bralevo.casino.gateway.game.messages.mhbj;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.mhbj.requests.IBlackJackBetRequest;
import com.bralevo.casino.common.types.game.requests.tablegames.GoldenChipsRequestData;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

import java.util.List;

public class BlackJackBetRequest extends AbstractGameRequest implements IBlackJackBetRequest {

	private static final long serialVersionUID = -8060413563000219223L;

	public final static int ID = MessagesEnumCasino.CasinoBlackJackBetRequest.getId();
	
	/**
	 * Held as a reference, not copied. Changes the caller makes after setBets show up in this
	 * request.
	 */
	private List<Long> bets;
	private List<GoldenChipsRequestData> goldenChipsDatas;

	public BlackJackBetRequest() {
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
		// Includes super.toString() at the end, so the base game-request fields show up in logs
		// too.
		return "BlackJackBetRequest [bets=" + bets + ", goldenChipsDatas=" + goldenChipsDatas + ", " + super.toString() + "]";
	}
}
