/*
 * Holds the client state for a multihand Jacks or Better game: the bet, coin values, hand count,
 * the isDouble and isDoubleFull values, the initial win, the main game total bet and the cards.
 * Every field is boxed, so anything not set stays null, except isDouble, which starts false, and
 * handCount, which the constructor sets to 1. toString prints every field and then the superclass
 * text.
 */
package com.bralevo.casino.common.types.game.notification;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;
import com.bralevo.casino.common.types.game.response.Card;

import java.util.List;

public class JacksOrBetterMultihandClientStateInfo extends AbstractCasinoGameInfo{
	
	private Long bet;
	private Integer numCoins;
	/**
	 * Defaults to false, so a state that never sets it reports false instead of null;
	 * setIsDouble(null) can still replace it.
	 */
	private Boolean isDouble = false;
	private Integer handCount;
	private Long initialWin;
	/**
	 * An Integer rather than a Boolean like isDouble, and null until set.
	 */
	private Integer isDoubleFull;
	private Long mainGameTotalBet;
	private Long coinCount;
	/**
	 * Starts null; the setter stores the caller's list without copying it.
	 */
	private List<Card> cards = null;
	
	/**
	 * Sets one hand as the default; setHandCount can later replace it, including with null.
	 */
	public JacksOrBetterMultihandClientStateInfo() {
		handCount = 1;
	}

	public Long getBet() {
		return bet;
	}

	public List<Card> getCards() {
		return cards;
	}

	public Long getCoinCount() {
		return coinCount;
	}

	public Integer getHandCount() {
		return handCount;
	}

	public Long getInitialWin() {
		return initialWin;
	}

	public Boolean getIsDouble() {
		return isDouble;
	}

	public Integer getIsDoubleFull() {
		return isDoubleFull;
	}

	public Long getMainGameTotalBet() {
		return mainGameTotalBet;
	}

	public Integer getNumCoins() {
		return numCoins;
	}

	public void setBet(Long bet) {
		this.bet = bet;
	}

	public void setCards(List<Card> card) {
		this.cards = card;
	}

	public void setCoinCount(Long coinCount) {
		this.coinCount = coinCount;
	}

	public void setHandCount(Integer handCount) {
		this.handCount = handCount;
	}

	public void setInitialWin(Long initialWin) {
		this.initialWin = initialWin;
	}

	public void setIsDouble(Boolean isDouble) {
		this.isDouble = isDouble;
	}

	public void setIsDoubleFull(Integer isDoubleFull) {
		this.isDoubleFull = isDoubleFull;
	}

	public void setMainGameTotalBet(Long mainGameTotalBet) {
		this.mainGameTotalBet = mainGameTotalBet;
	}

	public void setNumCoins(Integer numCoins) {
		this.numCoins = numCoins;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		return "JacksOrBetterClientStateInfo [bet=" + bet 
				+ ", numCoins=" + numCoins + ", isDouble=" + isDouble
				+ ", handCount=" + handCount+ ", card=" + cards 
				+ ", initialWin=" + initialWin + ", isDoubleFull="
				+ isDoubleFull + ", mainGameTotalBet=" + mainGameTotalBet
				+ ", coinCount=" + coinCount + ", " + super.toString() + "]";
	}

}
