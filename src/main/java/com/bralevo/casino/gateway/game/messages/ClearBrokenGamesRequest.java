/*
 * Game request naming a user and a game short name whose broken games are to be cleared, sent
 * under the MessagesEnumCasino.CasinoClearBrokenGamesRequest code.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IClearBrokenGamesRequest;

public class ClearBrokenGamesRequest extends AbstractGameRequest implements IClearBrokenGamesRequest {
    private static final long serialVersionUID = 454750717201827422L;

    public static final int ID = MessagesEnumCasino.CasinoClearBrokenGamesRequest.getId();

    /**
     * Both strings are null until their setters run.
     */
    private String username;
    private String gameShortName;

    public ClearBrokenGamesRequest() {
        super(ID);
    }

    @Override
    public String getGameShortName() {
        return gameShortName;
    }

    @Override
    public String getUsername() {
        return username;
    }

    public void setGameShortName(String gameShortName) {
        this.gameShortName = gameShortName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The output holds only username and gameShortName; the inherited window id and the message
     * text from the parents are not appended.
     */
    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ClearBrokenGamesRequest [username=");
        builder.append(username);
        builder.append(", gameShortName=");
        builder.append(gameShortName);
        builder.append("]");
        return builder.toString();
    }

}
