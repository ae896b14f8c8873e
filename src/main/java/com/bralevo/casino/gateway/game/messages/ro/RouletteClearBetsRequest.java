/*
 * Roulette clear-bets request with no payload beyond what the base holds. It implements the
 * roulette request interface and renders as a bracketed wrap of the base text.
 */
package com.bralevo.casino.gateway.game.messages.ro;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.ro.requests.IRouletteClearBetsRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class RouletteClearBetsRequest extends AbstractGameRequest implements IRouletteClearBetsRequest {
    private static final long serialVersionUID = -9078233296132783651L;
    /**
     * Uses the generic table-game clear-bets id rather than a roulette-specific one, so it shares
     * that message id with any request built from the same constant.
     */
    public static final int ID = MessagesEnumCasino.CasinoTableGameClearBetsRequest.getId();
    
    public RouletteClearBetsRequest() {
        super(ID);
    }

    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RouletteClearBetsRequest [");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }
}
