/*
 * Carries a gamble step with a pick and a rate, both boxed Integers that stay null until set. The
 * getters meet IDoubleColorSuitRequest, and the id comes from MessagesEnumCasino.
 */
package com.bralevo.casino.gateway.game.messages.gamble;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.gamble.IDoubleColorSuitRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class DoubleColorSuitRequest extends AbstractGameRequest implements IDoubleColorSuitRequest {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as it stays unchanged.
	 */
	private static final long serialVersionUID = -5886760040799778897L;
	public final static int ID = MessagesEnumCasino.CasinoDoubleColorSuitRequest.getId();
	private Integer pick;
	private Integer rate;

	public DoubleColorSuitRequest() {
		super(ID);
	}

	@Override
	public Integer getPick() {
		return pick;
	}

	@Override
	public Integer getRate() {
		return rate;
	}

	public void setPick(Integer pick) {
		this.pick = pick;
	}

	public void setRate(Integer rate) {
		this.rate = rate;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		// Prints only rate and pick. Unlike the ums requests, it leaves out super.toString().
		return "DoubleColorSuitRequest [rate=" + rate + ", pick=" + pick + "]";
	}

}
