/*
 * Requests that a window be opened for a mathless game. It names the game by code and by
 * technology and flags whether the wrapped string protocol applies. The constructor gives the
 * common request base the enum id and the fixed _type string. All three fields start as null and
 * are set one by one through setters.
 */
package com.bralevo.casino.gateway.game.messages.common.mathless.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.mathless.requests.AbstractCommonMathlessRequest;

public class MathlessOpenGameWindowRequest extends AbstractCommonMathlessRequest {

    public static final int ID = MessagesEnumCasino.CasinoMathlessOpenGameWindowRequest.getId();

    public final static String _type = "com.pt.casino.platform.game.OpenGameWindowRequest";

    private String gameCode;

    private String gameTech;

    /**
     * Boxed Boolean, so it has three states: true, false, or null when never set. Unboxing a null
     * value into a primitive boolean throws NullPointerException.
     */
    private Boolean wrappedStringProtocol;

    public MathlessOpenGameWindowRequest() {
        super(ID, _type);
    }

    public String getGameCode() {
        return gameCode;
    }

    public String getGameTech() {
        return gameTech;
    }

    public Boolean getWrappedStringProtocol() {
        return wrappedStringProtocol;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setGameTech(String gameTech) {
        this.gameTech = gameTech;
    }

    public void setWrappedStringProtocol(Boolean wrappedStringProtocol) {
        this.wrappedStringProtocol = wrappedStringProtocol;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // Prints the fields in bracketed order and then a comma and the base text. For example,
        // with only a code set the result starts with gameCode=abc, gameTech=null,
        // wrappedStringProtocol=null.
        StringBuilder sb = new StringBuilder();
        sb.append("MathlessOpenGameWindowRequest [");
        sb.append("gameCode=").append(gameCode);
        sb.append(", gameTech=").append(gameTech);
        sb.append(", wrappedStringProtocol=").append(wrappedStringProtocol);
        sb.append("], ");
        sb.append(super.toString());
        return sb.toString();
    }

}
