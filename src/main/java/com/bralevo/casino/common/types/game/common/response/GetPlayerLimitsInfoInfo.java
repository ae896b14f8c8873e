package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

/**
 * game session duration for player
 */
public class GetPlayerLimitsInfoInfo implements IInfo {

    /**
     * Nullable wrapper, so an absent duration stays null rather than defaulting to zero.
     */
    private Integer sessionduration;

    /**
     * Paired with sessionduration; nothing here checks that both are set together or that the
     * period string has any format.
     */
    private String sessiondurationperiod;

    public Integer getSessionduration() {
        return sessionduration;
    }

    public String getSessiondurationperiod() {
        return sessiondurationperiod;
    }

    public void setSessionduration(Integer sessionduration) {
        this.sessionduration = sessionduration;
    }

    public void setSessiondurationperiod(String sessiondurationperiod) {
        this.sessiondurationperiod = sessiondurationperiod;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetPlayerLimitsInfoInfo{");
        // Printed without quotes, so a null duration reads as sessionduration=null.
        sb.append("sessionduration=").append(sessionduration);
        sb.append(", sessiondurationperiod='").append(sessiondurationperiod).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
