/*
 * Asks for the limits of one game, named by its short name. Unlike most messages here, it extends
 * the core RequestMessage directly instead of the game-request base, and passes the casino message
 * id to that constructor. Its toString still appends the parent's description.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IGameLimitsRequest;
import com.bralevo.core.messages.api.RequestMessage;

public class GameLimitsRequest extends RequestMessage implements IGameLimitsRequest {

    private static final long serialVersionUID = -8651312058682736898L;
    public static final int ID = MessagesEnumCasino.CasinoGameLimitsRequest.getId();

    public GameLimitsRequest() {
        super(ID);
    }

    /**
     * Stays null until setGameShortName is called.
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
        return "GameLimitsRequest [gameShortName=" + gameShortName + ", " + super.toString() + "]";
    }

}
