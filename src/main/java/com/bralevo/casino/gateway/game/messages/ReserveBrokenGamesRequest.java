/*
 * A request carrying one string about broken games. It is built directly on RequestMessage instead
 * of AbstractGameRequest, and its casino message id is fixed by the no-argument constructor.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IReserveBrokenGamesRequest;
import com.bralevo.core.messages.api.RequestMessage;

public class ReserveBrokenGamesRequest extends RequestMessage implements IReserveBrokenGamesRequest {
	private static final long serialVersionUID = 8758067261080383290L;
	public static final int ID = MessagesEnumCasino.CasinoReserveBrokenGamesRequest.getId();
	
	/**
	 * Passed through as text without parsing; it stays null until setBrokenGameString is called.
	 */
	private String brokenGameString;
	
	public ReserveBrokenGamesRequest(){
		super(ID);
	}

	@Override
	public String getBrokenGameString() {
		return brokenGameString;
	}

	public void setBrokenGameString(String brokenGameString) {
		this.brokenGameString = brokenGameString;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// The string goes first, then the RequestMessage description.
		StringBuilder builder = new StringBuilder();
		builder.append("ReserveBrokenGamesRequest [brokenGameString=").append(brokenGameString).append(", ");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
	
}
