/*
 * Asks for bonuses for one game type. It implements no request interface of its own and keeps its
 * message id private, so other code handles it only as a game request. toString builds its text
 * with a StringBuilder: gameType first, then the base description.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;

public class GetBonusesByContextRequest extends AbstractGameRequest {

    /**
     * Private, so other classes cannot refer to this message id through the class.
     */
    private static final int ID = MessagesEnumCasino.CasinoGetBonusesByContextRequest.getId();

    private String gameType;

    public GetBonusesByContextRequest() {
        super(ID);
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GetBonusesByContextRequest[");
        sb.append("gameType=").append(gameType).append(", ");
        sb.append(super.toString());
        sb.append(']');
        return sb.toString();
    }
}
