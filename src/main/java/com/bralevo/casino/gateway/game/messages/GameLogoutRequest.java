/*
 * Requests a logout from one game, identified by its short name. The name is set after the
 * no-argument constructor passes the casino message id to the game-request base. toString prints
 * the name followed by the base description.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IGameLogoutRequest;

public class GameLogoutRequest extends AbstractGameRequest implements IGameLogoutRequest {

    private static final long serialVersionUID = -8027170428837285137L;
    public static final int ID = MessagesEnumCasino.CasinoGameLogoutRequest.getId();

    public GameLogoutRequest() {
        super(ID);
    }

    /**
     * A plain string stored as given. Null is kept if the setter is never called.
     */
    private String gameShortName;

    @Override
    public String getGameShortName() {
        return gameShortName;
    }

    public void setGameShortName(String gameShortName) {
        this.gameShortName = gameShortName;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "GameLogoutRequest [gameShortName=" + gameShortName + ", " + super.toString() + "]";
    }

}
