/*
 * Holds a single card for a poker double step on top of the shared game info, with a builder-based
 * toString.
 */
package com.bralevo.casino.common.types.game.poker.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;
import com.bralevo.casino.common.types.game.response.Card;

public class PokerDoubleInfo extends AbstractCasinoGameInfo {

    private Card card;

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The builder already ends with ", " before the return adds another, so the text reads
        // "PokerDoubleInfo [card=X, , <parent text>]".
        sb.append("PokerDoubleInfo ").append("[");
        sb.append("card").append("=").append(card).append(", ");
        return sb.toString() + ", " + super.toString() + "]";
    }
}
