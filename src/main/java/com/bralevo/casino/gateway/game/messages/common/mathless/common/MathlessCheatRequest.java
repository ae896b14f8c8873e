/*
 * Passes a cheat string to a mathless game through the common mathless request base. The
 * constructor hands that base both the enum id and the fixed _type string. toString closes its own
 * bracket, adds a comma, and then appends the superclass text after it.
 */
package com.bralevo.casino.gateway.game.messages.common.mathless.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.mathless.requests.AbstractCommonMathlessRequest;

public class MathlessCheatRequest extends AbstractCommonMathlessRequest {

    public static final int ID = MessagesEnumCasino.CasinoMathlessCheatRequest.getId();

    public static final String _type = "com.pt.casino.platform.game.CheatRequest";

    private String cheat;

    public MathlessCheatRequest() {
        super(ID, _type);
    }

    public String getCheat() {
        return cheat;
    }

    public void setCheat(String cheat) {
        this.cheat = cheat;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MathlessCheatRequest [");
        sb.append("cheat=").append(cheat);
        sb.append("], ");
        sb.append(super.toString());
        return sb.toString();
    }
}
