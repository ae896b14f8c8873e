/*
 * Game response for a collect action, carrying the last multiplier and the win amount on top of
 * the shared casino game response fields.
 */
package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

public class CircusLaunchCollectInfo extends AbstractCasinoGameInfo {

    private Double lastMultiplier;
    private Long win;

    public Double getLastMultiplier() {
        return lastMultiplier;
    }

    public Long getWin() {
        return win;
    }

    public void setLastMultiplier(Double lastMultiplier) {
        this.lastMultiplier = lastMultiplier;
    }

    public void setWin(Long win) {
        this.win = win;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // Also appends the parent's toString output, and wraps both values in quotes even though
        // neither is a String.
        return "CircusLaunchCollectInfo{" +
                "lastMultiplier='" + lastMultiplier + '\'' +
                ", win='" + win + '\'' +
                ", " + super.toString() +
                '}';
    }
}
