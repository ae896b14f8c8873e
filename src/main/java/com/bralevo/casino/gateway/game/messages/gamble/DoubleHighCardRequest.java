/*
 * Carries a high-card gamble stake as a Double rate and an Integer betAll, both null until set.
 * The getters meet IDoubleHighCardRequest, and the id is fixed through the constructor.
 */
package com.bralevo.casino.gateway.game.messages.gamble;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.gamble.IDoubleHighCardRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class DoubleHighCardRequest extends AbstractGameRequest implements IDoubleHighCardRequest {

	private static final long serialVersionUID = 7296269683501821824L;
	public final static int ID = MessagesEnumCasino.CasinoDoubleHighCardRequest.getId();
	/**
	 * Double here, while DoubleColorSuitRequest keeps its rate as an Integer.
	 */
	private Double rate;
	private Integer betAll;
	
	
	public DoubleHighCardRequest() {
		super(ID);
	}	
	
	@Override
	public Integer getBetAll() {
		return betAll;
	}
	
	@Override
	public Double getRate() {
		return rate;
	}
	
	public void setBetAll(Integer betAll) {
		this.betAll = betAll;
	}
	
	public void setRate(Double rate) {
		this.rate = rate;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		// Prints only the two local fields, in the order rate then betAll.
		return "DoubleHighCardRequest [rate=" + rate + ", betAll=" + betAll + "]";
	}
	
}
