/*
 * Selects a game mode, given as an Integer code, for a game request whose id is the casino enum's
 * fun-bonus game-mode entry. The code is set after the no-argument constructor passes that id to
 * the game-request base, and toString appends the base description.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IItalyGameModeRequest;

public class ItalyGameModeRequest extends AbstractGameRequest implements IItalyGameModeRequest {

    private static final long serialVersionUID = -1533168133280571287L;
    public static final int ID = MessagesEnumCasino.CasinoItalyFunBonusGameModeRequest.getId();

    /**
     * Boxed Integer, so it reads as null until setGameMode is called. No range is checked when it
     * is set.
     */
    private Integer gameMode;

    public ItalyGameModeRequest() {
        super(ID);
    }

    @Override
    public Integer getGameMode() {
        return gameMode;
    }

    public void setGameMode(Integer gameMode) {
        this.gameMode = gameMode;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "ItalyGameModeRequest [ gameMode: " + gameMode + " , " + super.toString() + "]";
    }

}
