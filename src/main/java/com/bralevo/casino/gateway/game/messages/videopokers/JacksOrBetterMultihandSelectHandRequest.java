/*
 * Tells a Jacks or Better multihand game how many hands the player selected, as a single Integer
 * inside a game request with the matching MessagesEnumCasino id.
 */
package com.bralevo.casino.gateway.game.messages.videopokers;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.videopokers.IJacksOrBetterMultihandSelectHandRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class JacksOrBetterMultihandSelectHandRequest extends
		AbstractGameRequest implements IJacksOrBetterMultihandSelectHandRequest {

	private static final long serialVersionUID = -8840054528435533154L;
	public static final int ID = MessagesEnumCasino.CasinoJacksOrBetterMultihandSelectHandRequest.getId();

	/**
	 * Boxed Integer, so it is null until set, and unboxing the getter result into an int would
	 * then throw a NullPointerException.
	 */
	public Integer handsCount;

	public JacksOrBetterMultihandSelectHandRequest() {
		super(ID);
	}

	@Override
	public Integer getHandsCount() {
		return handsCount;
	}

	//***** Setters *****//
	
	public void setHandsCount(Integer handsCount) {
		this.handsCount = handsCount;
	}
	
	@Override
	@GwtIncompatible
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("JacksOrBetterMultihandSelectHandRequest").append(" [");
		// The text uses the label handCount, giving for example "handCount=3, " before the
		// superclass part.
		builder.append("handCount=").append(handsCount).append(", ");
		builder.append(super.toString()).append("]");
		return builder.toString();
	}
}
