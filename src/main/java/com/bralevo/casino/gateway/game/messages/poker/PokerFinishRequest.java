/*
 * Poker finish request carrying the list of card holds. The caller supplies the list through the
 * setter, and the getter returns that same reference. Changes made later through either side
 * therefore show through.
 */
package com.bralevo.casino.gateway.game.messages.poker;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.poker.requests.IPokerFinishRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

import java.util.List;

public class PokerFinishRequest extends AbstractGameRequest implements
		IPokerFinishRequest {
	private static final long serialVersionUID = -267039597339019010L;
	static public final int ID = MessagesEnumCasino.CasinoPokerFinishRequest
			.getId();

	/**
	 * Null until setCardHolds runs. toString then prints cardHolds=null rather than failing, and
	 * callers of the getter must handle a null list.
	 */
	private List<Integer> cardHolds = null;

	public PokerFinishRequest() {
		super(ID);
	}

	@Override
	public List<Integer> getCardHolds() {
		return cardHolds;
	}

	public void setCardHolds(List<Integer> cardHolds) {
		this.cardHolds = cardHolds;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PokerFinishRequest [");
		builder.append("cardHolds=").append(cardHolds);
		builder.append(", ");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

}
