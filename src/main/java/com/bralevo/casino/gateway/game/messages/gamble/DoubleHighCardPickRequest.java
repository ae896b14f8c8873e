/*
 * Carries a gamble high-card choice: a single boxed pick that stays null until set. The getter
 * meets IDoubleHighCardPickRequest, and the constructor binds the MessagesEnumCasino id.
 */
package com.bralevo.casino.gateway.game.messages.gamble;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.gamble.IDoubleHighCardPickRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class DoubleHighCardPickRequest extends AbstractGameRequest implements IDoubleHighCardPickRequest{

	private static final long serialVersionUID = 7239774838300899662L;
	/**
	 * A primitive int here, where the ums requests use Integer, so it can never be null.
	 */
	public final static int ID = MessagesEnumCasino.CasinoDoubleHighCardPickRequest.getId();
	private Integer pick;

	public DoubleHighCardPickRequest() {
		super(ID);
	}

	@Override
	public Integer getPick() {
		return pick;
	}
	
	public void setPick(Integer pick) {
		this.pick = pick;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		// Shows pick only. No AbstractGameRequest state is included.
		return "DoubleHighCardPickRequest [pick=" + pick + "]";
	}
	
}
