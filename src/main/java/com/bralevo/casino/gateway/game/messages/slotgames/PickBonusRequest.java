/*
 * Carries a player's bonus picks as a list of strings inside a game request whose message id is
 * fixed to the pick-bonus entry of MessagesEnumCasino. Callers build it with the no-argument
 * constructor, fill it with setPicks, and read it back through the IPickBonusRequest getter.
 */
package com.bralevo.casino.gateway.game.messages.slotgames;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.slotgames.IPickBonusRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

import java.util.List;

public class PickBonusRequest extends AbstractGameRequest implements IPickBonusRequest {

	private static final long serialVersionUID = 4406367609515299105L;
	public static final int ID = MessagesEnumCasino.CasinoPickBonusRequest.getId();
	
	/**
	 * Null until setPicks is called, and then printed as "picks=null".
	 */
	private List<String> picks;

	public PickBonusRequest() {
		super(ID);
	}

	@Override
	public List<String> getPicks() {
		return picks;
	}
	
	//***** Setters *****//
	
	public void setPicks(List<String> picks) {
		this.picks = picks;
	}
	
	@Override
	@GwtIncompatible
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("PickBonusRequest").append(" [");
		builder.append("picks=").append(picks).append("]");
		return builder.toString();
	}
	
}
