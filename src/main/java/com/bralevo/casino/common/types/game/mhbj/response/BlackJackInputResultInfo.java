/*
 * Extends AbstractBlackJackInputInfo with an integer action code and the list of cards that came
 * with it; toString prints the inherited index, the action and the cards.
 */
package com.bralevo.casino.common.types.game.mhbj.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.Card;

import java.util.ArrayList;
import java.util.List;

/** Holds a information of the cards added after making an action*/
public class BlackJackInputResultInfo extends AbstractBlackJackInputInfo {
	
	private int action;
	private List<Card> cardsInfo;

	/**
	 * Starts with an empty list so callers can add cards directly, and so toString, which calls
	 * cardsInfo.toString(), has a list to print until setCardsInfo replaces it.
	 */
	public BlackJackInputResultInfo() {
		cardsInfo = new ArrayList<Card>();
	}

	public int getAction() {
		return action;
	}

	public List<Card> getCardsInfo() {
		return cardsInfo;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public void setCardsInfo(List<Card> cardsInfo) {
		this.cardsInfo = cardsInfo;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		return "BlackJackInputResultInfo [index=" +getIndex() + ",action=" + action + ",cards="
				+ cardsInfo.toString() + ", " + super.toString() + "]";
	}

}
