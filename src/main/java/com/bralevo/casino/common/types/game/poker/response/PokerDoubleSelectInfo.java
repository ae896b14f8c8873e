/*
 * Holds a card list for a poker double selection on top of the shared game info.
 */
package com.bralevo.casino.common.types.game.poker.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;
import com.bralevo.casino.common.types.game.response.Card;

import java.util.List;

public class PokerDoubleSelectInfo extends AbstractCasinoGameInfo {


    private List<Card> cards;

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // The label is the literal "Poker_double_selectInfo", so a log search for the class name
        // will not match it.
        return "Poker_double_selectInfo [cards=" + cards + ", " + super.toString() + "]";
    }

}
