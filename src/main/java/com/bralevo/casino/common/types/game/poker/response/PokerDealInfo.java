/*
 * Holds the credit and the card list of a poker deal on top of the shared game info, with plain
 * accessors and a toString that appends the parent's text.
 */
package com.bralevo.casino.common.types.game.poker.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;
import com.bralevo.casino.common.types.game.response.Card;

import java.util.List;

public class PokerDealInfo extends AbstractCasinoGameInfo {


    /**
     * Boxed, so it reads null until setCredit is called.
     */
    private Long credit;
    private List<Card> cards;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Card> getCards() {
        return cards;
    }

    public Long getCredit() {
        return credit;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    public void setCredit(Long credit) {
        this.credit = credit;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        return "PokerDealInfo [credit=" + credit + ", cards=" + cards
                + ", " + super.toString() + "]";
    }
}
