/*
 * Base for game login requests: it adds a game short name, a technology string and four bet limits
 * to the window id held by AbstractGameRequest. Subclasses pass their own message code up the
 * constructor chain. The getters satisfy IGameLoginRequest and the setters fill the values. No
 * ordering between a minimum and its maximum is enforced here.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.requests.IGameLoginRequest;

public abstract class AbstractGameLoginRequest extends AbstractGameRequest implements IGameLoginRequest {
    private static final long serialVersionUID = -1321973141760581401L;

    private String gameShortName;
    /**
     * The bet limits are long fields that default to 0, so a limit that was never set reads as
     * zero.
     */
    private long minBet;
    private String gameTechnology;
    private long maxBet;
    private long minPosBet;
    private long maxPosBet;

    /**
     * The code goes unchanged through AbstractGameRequest to RequestMessage.
     */
    public AbstractGameLoginRequest(Integer messageCode) {
        super(messageCode);
    }

    @Override
    public String getGameShortName() {
        return gameShortName;
    }

    @Override
    public String getGameTechnology() {
        return gameTechnology;
    }

    @Override
    public long getMaxBet() {
        return maxBet;
    }

    @Override
    public long getMaxPosBet() {
        return maxPosBet;
    }

    @Override
    public long getMinBet() {
        return minBet;
    }

    @Override
    public long getMinPosBet() {
        return minPosBet;
    }

    public void setGameShortName(String gameShortName) {
        this.gameShortName = gameShortName;
    }

    public void setGameTechnology(String gameTechnology) {
        this.gameTechnology = gameTechnology;
    }

    public void setMaxBet(long maxBet) {
        this.maxBet = maxBet;
    }

    public void setMaxPosBet(long maxPosBet) {
        this.maxPosBet = maxPosBet;
    }

    public void setMinBet(long minBet) {
        this.minBet = minBet;
    }

    public void setMinPosBet(long minPosBet) {
        this.minPosBet = minPosBet;
    }

    /**
     * Marked GwtIncompatible. It lists the six fields in declaration order, then the parent's
     * text, which includes the window id.
     */
    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AbstractGameLoginRequest [gameShortName=");
        builder.append(gameShortName);
        builder.append(", minBet=");
        builder.append(minBet);
        builder.append(", gameTechnology=");
        builder.append(gameTechnology);
        builder.append(", maxBet=");
        builder.append(maxBet);
        builder.append(", minPosBet=");
        builder.append(minPosBet);
        builder.append(", maxPosBet=");
        builder.append(maxPosBet);
        builder.append(", ");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }

}
