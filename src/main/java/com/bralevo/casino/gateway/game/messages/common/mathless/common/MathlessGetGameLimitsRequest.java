/*
 * Asks for the limits of one mathless game, named by its game code, through the common mathless
 * request base. toString prints the code in brackets and then appends the superclass text.
 */
package com.bralevo.casino.gateway.game.messages.common.mathless.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.mathless.requests.AbstractCommonMathlessRequest;

public class MathlessGetGameLimitsRequest extends AbstractCommonMathlessRequest {

    public static final int ID = MessagesEnumCasino.CasinoMathlessGetGameLimitsRequest.getId();

    public static final String _type = "com.pt.casino.platform.limits.GetGameLimitsRequest";

    private String gameCode;

    public MathlessGetGameLimitsRequest() {
        // Unlike the other common mathless requests here, which call the two-argument form, this
        // one passes the base a third argument, false, along with the id and the _type string.
        super(ID, _type, false);
    }

    public String getGameCode() {
        return gameCode;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MathlessGetGameLimitsRequest [");
        sb.append("gameCode=").append(gameCode);
        sb.append("], ");
        sb.append(super.toString());
        return sb.toString();
    }
}
