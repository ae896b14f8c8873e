/*
 * Game request that carries a single bet amount as a boxed Long, which stays null until setBet is
 * called.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class ChangeBetRequest extends AbstractGameRequest {

    /**
     * Taken from MessagesEnumCasino when the class loads and passed to the base constructor, so
     * receivers can tell this request type apart.
     */
    public static final int ID = MessagesEnumCasino.CasinoChangeBetRequest.getId();

    private Long bet;

    public ChangeBetRequest() {
        super(ID);
    }

    public Long getBet() {
        return bet;
    }

    public void setBet(Long bet) {
        this.bet = bet;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return new StringBuilder().append("ChangeBetRequest [bet=").append(bet).append("]").toString();
    }

}
