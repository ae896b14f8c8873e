/*
 * Holds the blackjack state sent to the client: player and dealer cards, the allowed actions, a
 * list of bets, a list of golden chip data plus one total entry, a list of golden chip completion
 * flags, and the total bet. Every field starts null and is filled only through its setter, so a
 * client sees null for anything left unset. toString prints all of them in a different order from
 * the declarations, followed by the superclass text.
 */
package com.bralevo.casino.common.types.game.mhbj.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;
import com.bralevo.casino.common.types.game.response.Card;
import com.bralevo.casino.common.types.game.response.tablegames.GoldenChipsResponseData;

import java.util.List;

public class BlackjackClientStateInfo extends AbstractCasinoGameInfo {
	
	private List<Card> playerCards; // cards of playing player
	
	private List<Card> dealerCards; // main dealer card
	
	private List<String> actions; // possible actions of playing player

	/**
	 * Bet amounts as boxed Longs; the setter stores the given list itself, so later changes to
	 * that list show here too.
	 */
	private List<Long> bets;

	private List<GoldenChipsResponseData> goldenChipsDatas;

	private GoldenChipsResponseData totalGoldenChipsData;

	/**
	 * A separate list from goldenChipsDatas; nothing in this class keeps the two lists the same
	 * length.
	 */
	private List<Boolean> goldenChipCompleteAction;

	/**
	 * A nullable total set on its own through setTotalBet; this class does not compute it from the
	 * bets list.
	 */
	private Long totalBet;
	
	public List<String> getActions() {
		return actions;
	}

	public List<Long> getBets() {
		return bets;
	}

	public List<Card> getDealerCards() {
		return dealerCards;
	}

	public List<Boolean> getGoldenChipCompleteAction() {
		return goldenChipCompleteAction;
	}
	
	public List<GoldenChipsResponseData> getGoldenChipsDatas() {
		return goldenChipsDatas;
	}

	public List<Card> getPlayerCards() {
		return playerCards;
	}
	
	public Long getTotalBet() {
		return totalBet;
	}

	public GoldenChipsResponseData getTotalGoldenChipsData() {
		return totalGoldenChipsData;
	}

	public void setActions(List<String> actions) {
		this.actions = actions;
	}

	public void setBets(List<Long> betList) {
		this.bets = betList;
	}

	public void setDealerCards(List<Card> dealerCards) {
		this.dealerCards = dealerCards;
	}

	public void setGoldenChipCompleteAction(List<Boolean> goldenChipCompleteAction) {
		this.goldenChipCompleteAction = goldenChipCompleteAction;
	}

	public void setGoldenChipsDatas(List<GoldenChipsResponseData> goldenChipsDatas) {
		this.goldenChipsDatas = goldenChipsDatas;
	}
	
	public void setPlayerCards(List<Card> playerCard) {
		this.playerCards = playerCard;
	}
	
	public void setTotalBet(Long totalBet) {
		this.totalBet = totalBet;
	}

	public void setTotalGoldenChipsData(GoldenChipsResponseData totalGoldenChipsData) {
		this.totalGoldenChipsData = totalGoldenChipsData;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		return "BlackjackClientStateInfo [totalBet=" + totalBet
				+ ", totalGoldenChips=" + totalGoldenChipsData
				+ ", goldenChipCompleteAction=" + goldenChipCompleteAction
				+ ", bets=" + bets
				+ ", goldenChipsList=" + goldenChipsDatas+ ", actions=" + actions
				+ ", playerCards=" + playerCards + ", dealerCards="
				+ dealerCards
				+ ", " + super.toString() + "]";
	}
	

}
