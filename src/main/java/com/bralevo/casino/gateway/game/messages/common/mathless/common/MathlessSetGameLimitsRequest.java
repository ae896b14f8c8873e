/*
 * Picks a set of limits for a mathless game by its limits id and sends it through the common
 * request base with the enum id and the fixed _type string. The id is not checked, so null or
 * empty values are stored as given.
 */
package com.bralevo.casino.gateway.game.messages.common.mathless.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.mathless.requests.AbstractCommonMathlessRequest;

public class MathlessSetGameLimitsRequest extends AbstractCommonMathlessRequest {
    
    public static final int ID = MessagesEnumCasino.CasinoMathlessSetGameLimitsRequest.getId();
    
    public static final String _type = "com.pt.casino.platform.limits.SetGameLimitsRequest";
    
    private String limitsId;

    /**
     * Uses the two-argument base constructor, whereas the limits lookup request passes an extra
     * false flag.
     */
    public MathlessSetGameLimitsRequest() {
        super(ID, _type);
    }

    public String getLimitsId() {
        return limitsId;
    }

    public void setLimitsId(String limitsId) {
        this.limitsId = limitsId;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MathlessSetGameLimitsRequest [");
        sb.append("limitsId=").append(limitsId);
        sb.append("], ");
        sb.append(super.toString());
        return sb.toString();
    }
}
