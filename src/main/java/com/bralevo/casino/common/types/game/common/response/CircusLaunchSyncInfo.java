/*
 * Game response holding a last multiplier and an exploded flag on top of the shared casino game
 * response fields. It has the same shape as the start response, but with the last multiplier in
 * place of the initial one.
 */
package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

@SuppressWarnings("unused")
public class CircusLaunchSyncInfo extends AbstractCasinoGameInfo{
    private Double lastMultiplier;
    private Boolean hasExploded;

    public Boolean getHasExploded() {
        return hasExploded;
    }

    public Double getLastMultiplier() {
        return lastMultiplier;
    }

    public void setHasExploded(Boolean hasExploded) {
        this.hasExploded = hasExploded;
    }

    public void setLastMultiplier(Double lastMultiplier) {
        this.lastMultiplier = lastMultiplier;
    }


    @GwtIncompatible
    @Override
    public String toString() {
        // Appends the parent's toString so the shared fields appear after this class's two values.
        return "CircusLaunchSyncInfo{" +
                "lastMultiplier='" + lastMultiplier + '\'' +
                ", hasExploded='" + hasExploded + '\'' +
                ", " + super.toString() +
                '}';
    }
}
