package com.bralevo.casino.common.types.game.notification;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

/**
 * Class RespGamingSessionTimerInfo reports about session set up event.
 */
public class RespGamingSessionTimerInfo implements IInfo {

    /**
     * Starts at zero rather than null, so the limit reads as zero minutes until set. The current
     * value, unlike it, starts null.
     */
    private Long sessionTimerLimitMinutes = 0L;
    /**
     * Measured in milliseconds while the limit is in minutes; a 30 minute limit is reached at
     * 1800000 here.
     */
    private Long currentValueMilliSeconds;

    /**
     *  Set current timer value, from 0 to {@link RespGamingSessionTimerInfo#sessionTimerLimitMinutes sessionTimerLimitMinutes} milliseconds.
     */
    public Long getCurrentValueMilliSeconds() {
        return currentValueMilliSeconds;
    }

    /**
     *  Used as session limit. Limit length in minutes.
     */
    public Long getSessionTimerLimitMinutes() {
        return sessionTimerLimitMinutes;
    }

    /**
     *  Set current timer value, from 0 to {@link RespGamingSessionTimerInfo#sessionTimerLimitMinutes sessionTimerLimitMinutes} milliseconds.
     */
    public void setCurrentValueMilliSeconds(Long currentValueMilliSeconds) {
        this.currentValueMilliSeconds = currentValueMilliSeconds;
    }

    /**
     *  Used as session limit. Limit length in minutes.
     */
    public void setSessionTimerLimitMinutes(Long sessionTimerLimitMinutes) {
        this.sessionTimerLimitMinutes = sessionTimerLimitMinutes;
    }

    /**
     * Excluded from the GWT client build; an unset current value prints as "null".
     */
    @Override
    @GwtIncompatible
    public String toString() {
        return "RespGamingSessionTimerInfo [sessionTimerLimitMinutes="
                + sessionTimerLimitMinutes + ", currentValueMilliSeconds=" + currentValueMilliSeconds + "]";
    }
}
