/*
 * Holds the dealer's cards and the credit reported when a blackjack round finishes, added to the
 * AbstractCasinoGameInfo fields; toString lists both before the superclass text.
 */
package com.bralevo.casino.common.types.game.mhbj.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;
import com.bralevo.casino.common.types.game.response.Card;

import java.util.List;

public class BlackJackFinishInfo extends AbstractCasinoGameInfo{

	private List<Card> dealerCards;
	/**
	 * Boxed Long, so it stays null until set, and toString then prints credit=null.
	 */
	private Long credit;
	
	public Long getCredit() {
		return credit;
	}
	public List<Card> getDealerCards() {
		return dealerCards;
	}
	public void setCredit(Long credit) {
		this.credit = credit;
	}
	public void setDealerCards(List<Card> dealerCards) {
		this.dealerCards = dealerCards;
	}
	@GwtIncompatible
	@Override
	public String toString() {
		return "BlackJackFinishInfo [dealerCards=" + dealerCards
				+ ", credit=" + credit + ", " + super.toString() + "]";
	}
	
}
