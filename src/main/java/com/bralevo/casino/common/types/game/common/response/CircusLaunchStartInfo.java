/*
 * Game response for a start action, carrying an initial multiplier and an exploded flag alongside
 * the shared casino game response fields.
 */
package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

public class CircusLaunchStartInfo extends AbstractCasinoGameInfo {

    private Double initialMultiplier;
    /**
     * A boxed Boolean, so it can be null as well as true or false, and unboxing it into a
     * primitive while unset throws a NullPointerException.
     */
    private Boolean hasExploded;

    public Boolean getHasExploded() {
        return hasExploded;
    }

    public Double getInitialMultiplier() {
        return initialMultiplier;
    }

    public void setHasExploded(Boolean hasExploded) {
        this.hasExploded = hasExploded;
    }

    public void setInitialMultiplier(Double initialMultiplier) {
        this.initialMultiplier = initialMultiplier;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // Appends the parent's toString output after this class's two values.
        return "CircusLaunchStartInfo{" +
                "initialMultiplier='" + initialMultiplier + '\'' +
                ", hasExploded='" + hasExploded + '\'' +
                ", " + super.toString() +
                '}';
    }
}
