/*
 * Gamble response that adds an integer pick, a Card and an integer state to the fields of
 * AbstractCasinoGameInfo, each set and read through plain accessors.
 */
package com.bralevo.casino.common.types.game.response.gamble;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;
import com.bralevo.casino.common.types.game.response.Card;

public class DoubleColorSuitInfo extends AbstractCasinoGameInfo {

	/**
	 * This is a primitive int, so it reads 0 until set. No range is checked here.
	 */
	private int pick;

	/**
	 * Null until setCard is called, and toString then prints null.
	 */
	private Card card;

	private int state;

	public Card getCard() {
		return card;
	}

	public int getPick() {
		return pick;
	}

	public int getState() {
		return state;
	}

	public void setCard(Card card) {
		this.card = card;
	}

	public void setPick(int pick) {
		this.pick = pick;
	}

	public void setState(int state) {
		this.state = state;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		return "DoubleColorSuitInfo [pick=" + pick + ", card=" + card + ", state=" + state + ", " + super.toString() + "]";
	}
}
