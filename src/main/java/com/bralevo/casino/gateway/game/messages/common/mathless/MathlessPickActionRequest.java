/*
 * Sends a player's pick on a mathless game as one PickAction value, on top of the correlation
 * request base that the constructor gives the enum id.
 */
package com.bralevo.casino.gateway.game.messages.common.mathless;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.mathless.PickAction;
import com.bralevo.casino.common.types.game.common.mathless.requests.AbstractCorrelationRequest;

public class MathlessPickActionRequest extends AbstractCorrelationRequest {

    public static final int ID = MessagesEnumCasino.CasinoMathlessPickActionRequest.getId();

    private PickAction action;

    public MathlessPickActionRequest() {super(ID);}

    public PickAction getAction() {
        return action;
    }

    /**
     * Lowercases the enum constant name, so a constant named TAKE would give take. With no action
     * set it returns an empty string rather than null, so callers can use the result without a
     * null check.
     */
    public String getActionStr() {
        if (action != null) {
            return action.name().toLowerCase();
        }
        return "";
    }

    public void setAction(PickAction action) {
        this.action = action;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("CommonPickActionRequest{");
        sb.append("action='").append(action).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
