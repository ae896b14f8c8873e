/*
 * Request for the list of broken games, identified by
 * MessagesEnumCasino.CasinoBrokenGamesListRequest. It implements no request interface of its own
 * and adds nothing beyond the inherited window id.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;

public class BrokenGamesListRequest extends AbstractGameRequest {
    private static final long serialVersionUID = -2568402828829186715L;

    public static final int ID = MessagesEnumCasino.CasinoBrokenGamesListRequest.getId();

    public BrokenGamesListRequest() {
        super(ID);
    }

    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BrokenGamesListRequest [");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }

}
