/*
 * Holds the values of one high-card gamble round as a mutable data object: coin size, bet rate and
 * rate, bank, win count, a Card, and the game's id and name. Every field is public and also has a
 * plain getter and setter, so callers may write fields directly and bypass the setters. No method
 * validates or derives anything, and all values start out null.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

public class GambleHighCardData implements IData {
	public Long coinsize;
	public Double betRate;
	public Double rate;
	public Long bank;
	public Integer winCount;
	public Card card;
	public Integer gameId;
	public String gameName;

	public Long getBank() {
		return bank;
	}

	public Double getBetRate() {
		return betRate;
	}

	public Card getCard() {
		return card;
	}

	public Long getCoinsize() {
		return coinsize;
	}

	public Integer getGameId() {
		return gameId;
	}

	public String getGameName() {
		return gameName;
	}

	public Double getRate() {
		return rate;
	}

	public Integer getWinCount() {
		return winCount;
	}

	public void setBank(Long bank) {
		this.bank = bank;
	}

	public void setBetRate(Double betRate) {
		this.betRate = betRate;
	}

	public void setCard(Card card) {
		this.card = card;
	}

	public void setCoinsize(Long coinsize) {
		this.coinsize = coinsize;
	}

	public void setGameId(Integer gameId) {
		this.gameId = gameId;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setRate(Double rate) {
		this.rate = rate;
	}

	public void setWinCount(Integer winCount) {
		this.winCount = winCount;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	@GwtIncompatible
	public String toString() {
		// Lists all eight fields in declaration order; a null field prints as "null", and card
		// prints through its own toString.
		return "GambleHighCardData [coinsize=" + coinsize + ", betRate=" + betRate
		+ ", rate=" + rate + ", bank=" + bank + ", winCount=" + winCount
		+ ", card=" + card + ", gameId=" + gameId + ", gameName="
		+ gameName + "]";
	}
}
