/*
 * Asks a mathless game engine to initialise. The constructor hands the common request base the
 * enum id and the fixed _type string. A list of login parameters is this class's only own field,
 * and toString prints it before the superclass text.
 */
package com.bralevo.casino.gateway.game.messages.common.mathless.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.mathless.requests.AbstractCommonMathlessRequest;

import java.util.LinkedList;

public class MathlessInitGameEngineRequest extends AbstractCommonMathlessRequest {

    public static final int ID = MessagesEnumCasino.CasinoMathlessInitGameEngineRequest.getId();

    public final static String _type = "com.pt.casino.platform.game.InitGameEngineRequest";

    /**
     * Declared as LinkedList rather than List, so the setter accepts only that concrete type. The
     * list is kept by reference, and its entries stay in the order the caller added them.
     */
    private LinkedList<String> loginParameters;

    public MathlessInitGameEngineRequest() {
        super(ID, _type);
    }

    public LinkedList<String> getLoginParameters() {
        return loginParameters;
    }

    public void setLoginParameters(LinkedList<String> loginParameters) {
        this.loginParameters = loginParameters;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MathlessInitGameEngineRequest [");
        sb.append("loginParameters=").append(loginParameters);
        sb.append("], ");
        sb.append(super.toString());
        return sb.toString();
    }

}
