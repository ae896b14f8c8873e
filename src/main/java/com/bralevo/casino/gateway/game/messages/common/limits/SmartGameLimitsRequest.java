/*
 * Asks for game limits fitted to one game, named by its short name, together with the coin values
 * the player last used. It extends the plain request message type directly rather than the game
 * request base, and the constructor passes it the enum id.
 */
package com.bralevo.casino.gateway.game.messages.common.limits;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.core.messages.api.RequestMessage;

import java.util.List;

public class SmartGameLimitsRequest extends RequestMessage {

    public static final int ID = MessagesEnumCasino.CasinoSmartGameLimitsRequest.getId();

    private String gameShortName;

    /**
     * The setter stores the caller's list by reference, so later changes the caller makes to that
     * list show up in this request and in its toString.
     */
    private List<Long> lastUsedCoins;

    public SmartGameLimitsRequest() {
        super(ID);
    }

    public String getGameShortName() {
        return gameShortName;
    }

    public List<Long> getLastUsedCoins() {
        return lastUsedCoins;
    }

    public void setGameShortName(String gameShortName) {
        this.gameShortName = gameShortName;
    }

    public void setLastUsedCoins(List<Long> lastUsedCoins) {
        this.lastUsedCoins = lastUsedCoins;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SmartGameLimitsRequest [");
        sb.append("gameShortName=").append(gameShortName);
        sb.append(", lastUsedCoins=").append(lastUsedCoins);
        sb.append(super.toString());
        sb.append("]");
        return sb.toString();
    }

}
