/*
 * Roulette rebet request with no fields. It carries only the rebet message id and prints the base
 * request text inside a labelled bracket.
 */
package com.bralevo.casino.gateway.game.messages.ro;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.ro.requests.IRouletteRebetRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class RouletteRebetRequest extends AbstractGameRequest implements IRouletteRebetRequest {
    private static final long serialVersionUID = -8060413563000219222L;
    /**
     * Read once at class load from the rebet enum constant and handed to the base by the
     * constructor.
     */
    public static final int ID = MessagesEnumCasino.CasinoRouletteRebet.getId();


	
	public RouletteRebetRequest() {
		super(ID);
	}

    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RouletteRebetRequest [");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }
}
