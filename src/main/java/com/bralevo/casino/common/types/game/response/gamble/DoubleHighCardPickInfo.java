/*
 * Gamble response that adds a pick, a list of cards and a Boolean flag named canDoubleUpMore to
 * AbstractCasinoGameInfo's fields. All three are boxed or reference types, so each stays null
 * until set.
 */
package com.bralevo.casino.common.types.game.response.gamble;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;
import com.bralevo.casino.common.types.game.response.Card;

import java.util.List;

public class DoubleHighCardPickInfo extends AbstractCasinoGameInfo {

	/**
	 * This is a boxed Integer, so it reads null until set, unlike the primitive pick in
	 * DoubleColorSuitInfo, which reads 0.
	 */
	private Integer pick;

	private List<Card> cards;

	private Boolean canDoubleUpMore;

	public Boolean getCanDoubleUpMore() {
		return canDoubleUpMore;
	}

	public List<Card> getCards() {
		return cards;
	}

	public Integer getPick() {
		return pick;
	}

	/**
	 * The parameter is spelled differently from the field, but the value is stored in
	 * canDoubleUpMore.
	 */
	public void setCanDoubleUpMore(Boolean canDoubleUPMore) {
		this.canDoubleUpMore = canDoubleUPMore;
	}

	public void setCards(List<Card> cards) {
		this.cards = cards;
	}

	public void setPick(Integer pick) {
		this.pick = pick;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		return "DoubleHighCardPickInfo [pick=" + pick + ", cards=" + cards + ", canDoubleUpMore=" + canDoubleUpMore + ", " + super.toString() + "]";
	}
}
