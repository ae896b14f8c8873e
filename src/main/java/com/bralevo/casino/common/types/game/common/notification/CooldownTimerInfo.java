/*
 * Notification payload with a limit, a current value and a time to reset, built on the shared
 * casino game info type. Its toString appends the superclass toString after the three fields, so
 * base-class state also shows in the output.
 */
package com.bralevo.casino.common.types.game.common.notification;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

public class CooldownTimerInfo extends AbstractCasinoGameInfo {
    /**
     * limit is a whole number while currentValue and timeToReset are Double, so comparing them
     * mixes integer and floating-point values.
     */
    private Long limit;
    private Double currentValue;
    private Double timeToReset;

    public Double getCurrentValue() {
        return currentValue;
    }

    public Long getLimit() {
        return limit;
    }

    public Double getTimeToReset() {
        return timeToReset;
    }

    public void setCurrentValue(Double currentValue) {
        this.currentValue = currentValue;
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public void setTimeToReset(Double timeToReset) {
        this.timeToReset = timeToReset;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "CooldownTimerInfo{" +
                "limit=" + limit +
                ", currentValue=" + currentValue +
                ", timeToReset=" + timeToReset +
                ", " + super.toString() +
                '}';
    }
}
