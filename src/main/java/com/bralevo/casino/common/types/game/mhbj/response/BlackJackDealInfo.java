/*
 * Carries the state sent when a blackjack hand is dealt: a credit, an integer list named
 * placedBetPlayers, the players' cards and a single dealer card, on top of what
 * AbstractCasinoGameInfo holds. Callers fill it through setters and read it through getters, and
 * toString prints its own fields before the superclass text.
 */
package com.bralevo.casino.common.types.game.mhbj.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;
import com.bralevo.casino.common.types.game.response.Card;

import java.util.List;

public class BlackJackDealInfo extends AbstractCasinoGameInfo {

	/**
	 * Primitive, so it reads 0 until setCredit is called, unlike the nullable Long credit in
	 * BlackJackFinishInfo.
	 */
	private long credit;
	/**
	 * The setter stores the caller's list reference, so later changes to that list show through
	 * here.
	 */
	private List<Integer> placedBetPlayers;
	private List<Card> playerCards;
	private Card dealerCard;

	public long getCredit() {
		return credit;
	}

	public Card getDealerCard() {
		return dealerCard;
	}

	public List<Integer> getPlacedBetPlayers() {
		return placedBetPlayers;
	}

	public List<Card> getPlayerCards() {
		return playerCards;
	}

	public void setCredit(long credit) {
		this.credit = credit;
	}

	public void setDealerCard(Card dealerCard) {
		this.dealerCard = dealerCard;
	}
	
	public void setPlacedBetPlayers(List<Integer> placedBetPlayers) {
		this.placedBetPlayers = placedBetPlayers;
	}

	public void setPlayerCards(List<Card> playerCards) {
		this.playerCards = playerCards;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		return "BlackJackDealInfo [credit=" + credit + ", placedBetPlayers=" + placedBetPlayers + ", playerCards=" + playerCards + ", dealerCard=" + dealerCard + ", " + super.toString() + "]";
	}

}
