/*
 * Game request keyed by a game code string, which stays null until setGameCode is called; the
 * constructor only stamps the message id.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class GetGameVersionRequest extends AbstractGameRequest {
    public static final int ID = MessagesEnumCasino.CasinoGetGameVersionRequest.getId();

    public GetGameVersionRequest() {
        super(ID);
    }

    private String gameCode;

    public String getGameCode() {
        return gameCode;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // Also appends the static ID after gameCode, so every instance's text ends with the same
        // message id.
        final StringBuilder sb = new StringBuilder();
        sb.append("GetGameVersionRequest{");
        sb.append("gameCode='").append(gameCode).append('\'');
        sb.append(", ID=").append(ID);
        sb.append('}');
        return sb.toString();
    }
}
