/*
 * Notification payload that carries a contribution rate and a contribution cap as nullable Double
 * values, on top of the shared casino game info type.
 */
package com.bralevo.casino.common.types.game.common.notification;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

public class DragonRouletteConfig extends AbstractCasinoGameInfo {
    private Double contributionRate;
    private Double contributionCap;

    public Double getContributionCap() {
        return contributionCap;
    }

    public Double getContributionRate() {
        return contributionRate;
    }

    public void setContributionCap(Double contributionCap) {
        this.contributionCap = contributionCap;
    }

    public void setContributionRate(Double contributionRate) {
        this.contributionRate = contributionRate;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // Prints only the two local fields. Unlike CooldownTimerInfo, it does not append the
        // superclass toString.
        return "DragonRouletteConfig{" +
                "contributionRate=" + contributionRate +
                ", contributionCap=" + contributionCap +
                '}';
    }
}
