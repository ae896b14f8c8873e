/*
 * Holds a list of CardBox entries, not plain cards, for the finish of a poker game, on top of the
 * shared game info.
 */
package com.bralevo.casino.common.types.game.poker.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

import java.util.List;

public class PokerFinishInfo extends AbstractCasinoGameInfo {

    /**
     * Null until setCards is called; getCards returns this same list.
     */
    private List<CardBox> cards;

    public List<CardBox> getCards() {
        return cards;
    }

    public void setCards(List<CardBox> cards) {
        this.cards = cards;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        return "PokerFinishInfo [cards=" + cards + ", " + super.toString() + "]";
    }

}
