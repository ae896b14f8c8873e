/*
 * Carries a game type and a game window id on top of the common game-request data held by
 * AbstractGameRequest. Both are set through plain setters and read back through the
 * IKillGameWindowSession getters. Neither field is checked, so either may be null.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IKillGameWindowSession;

public class KillGameWindowSessionRequest extends AbstractGameRequest implements IKillGameWindowSession {
    private static final long serialVersionUID = 7869273499201211091L;
    public static final int ID = MessagesEnumCasino.CasinoKillWindowSessionRequest.getId();

    private String gameType;
    private String gameWindowId;

    public KillGameWindowSessionRequest() {
        super(ID);
    }

    @Override
    public String getGameType() {
        return gameType;
    }

    @Override
    public String getGameWindowId() {
        return gameWindowId;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setGameWindowId(String gameWindowId) {
        this.gameWindowId = gameWindowId;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Prints both fields before the inherited text. A null field appears as the word null,
        // because StringBuilder.append writes it that way.
        StringBuilder sb = new StringBuilder();
        sb.append("KillGameWindowSessionRequest [");
        sb.append("gamType=").append(gameType).append(", ");
        sb.append("gameWindowId=").append(gameWindowId).append(", ");
        sb.append(super.toString());
        sb.append("]");
        return sb.toString();
    }
}
