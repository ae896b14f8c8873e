/*
 * Holds one poker game's state: the bet, a card list, an int double flag and a coin count, on top
 * of the shared game info fields, with plain getters and setters and a toString that appends the
 * parent's text.
 */
package com.bralevo.casino.common.types.game.poker.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;
import com.bralevo.casino.common.types.game.response.Card;

import java.util.List;

public class PokerClientStateInfo extends AbstractCasinoGameInfo {

    private long bet;
    /**
     * Stays null until setCards is called, and getCards hands back this same list, so changes a
     * caller makes to it change this object.
     */
    private List<Card> cards = null;
    /**
     * An int rather than a boolean, starting at 0; the setter accepts any int.
     */
    private int isDouble = 0;
    /**
     * Boxed, so it is null when never set and toString then prints "null".
     */
    private Integer numCoins;

    public long getBet() {
        return bet;
    }

    public List<Card> getCards() {
        return cards;
    }

    public int getIsDouble() {
        return isDouble;
    }

    public Integer getNumCoins() {
        return numCoins;
    }

    public void setBet(long bet) {
        this.bet = bet;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    public void setIsDouble(int isDouble) {
        this.isDouble = isDouble;
    }

    public void setNumCoins(Integer numCoins) {
        this.numCoins = numCoins;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // The list is labelled "card=" here even though the field is cards.
        return "PokerClientStateInfo [bet=" + bet + ", numCoins=" + numCoins + ", isDouble=" + isDouble
                + ", card=" + cards + ", " + super.toString() + "]";
    }
}
