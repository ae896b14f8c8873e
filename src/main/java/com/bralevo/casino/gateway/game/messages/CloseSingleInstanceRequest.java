/*
 * Game request naming a game type, sent under the
 * MessagesEnumCasino.CasinoCloseSingleInstanceGameDuplicateRequest code together with the
 * inherited window id.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.ICloseSingleInstanceRequest;

public class CloseSingleInstanceRequest extends AbstractGameRequest implements ICloseSingleInstanceRequest {
    private static final long serialVersionUID = 6464356549193304868L;

    public static final int ID = MessagesEnumCasino.CasinoCloseSingleInstanceGameDuplicateRequest.getId();

    /**
     * Null until setGameType runs; no allowed values are checked here.
     */
    private String gameType;

    public CloseSingleInstanceRequest() {
        super(ID);
    }

    @Override
    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    /**
     * Prints the game type under a fixed label, then the parent's text with the window id.
     */
    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CloseSingleInstanceRequest [gamType=");
        builder.append(gameType);
        builder.append(", ");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }

}
