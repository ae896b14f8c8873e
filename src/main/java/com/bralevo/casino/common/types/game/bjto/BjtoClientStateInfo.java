/*
 * Carries a blackjack client's table state on top of AbstractClientStateInfo: the player's total
 * and per-bet amounts, golden chips per bet and per position, the dealer's bet and golden chip,
 * side bets, action names and the cards on both sides. Every field is set and read through plain
 * accessors that store references without copying or checking. No rule ties totalBet to the bets
 * list, or the chip lists to the bets, so the code that fills this object must keep them
 * consistent. The toString output covers all ten fields of this class but not the superclass
 * state.
 */
package com.bralevo.casino.common.types.game.bjto;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractClientStateInfo;
import com.bralevo.casino.common.types.game.response.Card;
import com.bralevo.casino.common.types.game.response.tablegames.GoldenChipPositionResponseData;
import com.bralevo.casino.common.types.game.response.tablegames.GoldenChipsResponseData;

import java.util.List;

public class BjtoClientStateInfo extends AbstractClientStateInfo {
    // Player total bet
    private Long totalBet;
    // Player bet amount
    private List<Long> bets;
    // Player gc bet
    private List<GoldenChipsResponseData> goldenChipsDatas;
    /**
     * The dealer's bet as a plain sum; its golden chip is held apart in dealerGCBet, and neither
     * is counted into totalBet here.
     */
    private Long dealerBet;
    // Dealer golden chip
    private GoldenChipsResponseData dealerGCBet;
    // Player side bet
    private List<BjtoSideBet> sideBets;
    /**
     * Action names as plain strings; this class does not check their values.
     */
    private List<String> actions;
    private List<Card> playerCards;
    private List<Card> dealerCards;
    /**
     * Golden chips grouped by position as response data, kept next to the per-bet
     * goldenChipsDatas; no link between the two lists is kept here.
     */
    private List<GoldenChipPositionResponseData> positionGoldenChips;

    public List<String> getActions() {
        return actions;
    }

    public List<Long> getBets() {
        return bets;
    }

    public Long getDealerBet() {
        return dealerBet;
    }

    public List<Card> getDealerCards() {
        return dealerCards;
    }

    public GoldenChipsResponseData getDealerGCBet() {
        return dealerGCBet;
    }

    public List<GoldenChipsResponseData> getGoldenChipsDatas() {
        return goldenChipsDatas;
    }

    public List<Card> getPlayerCards() {
        return playerCards;
    }

    public List<GoldenChipPositionResponseData> getPositionGoldenChips() {
        return positionGoldenChips;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's state.
     */
    public List<BjtoSideBet> getSideBets() {
        return sideBets;
    }

    public Long getTotalBet() {
        return totalBet;
    }

    public void setActions(List<String> actions) {
        this.actions = actions;
    }

    public void setBets(List<Long> bets) {
        this.bets = bets;
    }

    public void setDealerBet(Long dealerBet) {
        this.dealerBet = dealerBet;
    }

    public void setDealerCards(List<Card> dealerCards) {
        this.dealerCards = dealerCards;
    }

    public void setDealerGCBet(GoldenChipsResponseData dealerGCBet) {
        this.dealerGCBet = dealerGCBet;
    }

    public void setGoldenChipsDatas(List<GoldenChipsResponseData> goldenChipsDatas) {
        this.goldenChipsDatas = goldenChipsDatas;
    }

    public void setPlayerCards(List<Card> playerCards) {
        this.playerCards = playerCards;
    }

    public void setPositionGoldenChips(List<GoldenChipPositionResponseData> positionGoldenChips) {
        this.positionGoldenChips = positionGoldenChips;
    }

    public void setSideBets(List<BjtoSideBet> sideBets) {
        this.sideBets = sideBets;
    }

    public void setTotalBet(Long totalBet) {
        this.totalBet = totalBet;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // super.toString() is never called, so fields inherited from AbstractClientStateInfo are
        // missing from this text, and null lists print as null.
        StringBuilder builder = new StringBuilder("BjtoClientStateInfo");
        builder.append("{");
        builder.append("totalBet=");
        builder.append(totalBet);
        builder.append(", bets=");
        builder.append(bets);
        builder.append(", goldenChipsDatas=");
        builder.append(goldenChipsDatas);
        builder.append(", dealerBet=");
        builder.append(dealerBet);
        builder.append(", dealerGCBet=");
        builder.append(dealerGCBet);
        builder.append(", sideBets=");
        builder.append(sideBets);
        builder.append(", actions=");
        builder.append(actions);
        builder.append(", playerCards=");
        builder.append(playerCards);
        builder.append(", dealerCards=");
        builder.append(dealerCards);
        builder.append(", positionGoldenChips=");
        builder.append(positionGoldenChips);
        builder.append('}');
        return builder.toString();
    }
}
