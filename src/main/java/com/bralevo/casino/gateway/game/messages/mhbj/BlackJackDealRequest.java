/*
 * Signals a blackjack deal with no payload; only the MessagesEnumCasino id set in the constructor
 * and the base request state travel with it.
 */
package com.bralevo.casino.gateway.game.messages.mhbj;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.mhbj.requests.IBlackJackDealRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class BlackJackDealRequest extends AbstractGameRequest implements IBlackJackDealRequest {

	private static final long serialVersionUID = 5251951494379751760L;

	public final static int ID = MessagesEnumCasino.CasinoBlackJackDealRequest.getId();
	
	public BlackJackDealRequest() {
		super(ID);
	}
	
	@Override
	@GwtIncompatible
	public String toString() {
		// With no local fields, the output is just the wrapper around super.toString().
		return "BlackJackDealRequest [" + super.toString() + "]";
	}
}
