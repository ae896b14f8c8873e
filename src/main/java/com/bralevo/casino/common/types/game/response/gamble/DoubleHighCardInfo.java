/*
 * Gamble response that adds a single Card to AbstractCasinoGameInfo's fields. The card is null
 * until setCard is called, and toString then prints null for it.
 */
package com.bralevo.casino.common.types.game.response.gamble;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;
import com.bralevo.casino.common.types.game.response.Card;

public class DoubleHighCardInfo extends AbstractCasinoGameInfo {

	private Card card;

	public Card getCard() {
		return card;
	}

	public void setCard(Card card) {
		this.card = card;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		return "DoubleHighCardInfo [card=" + card + ", " + super.toString() + "]";
	}
}
