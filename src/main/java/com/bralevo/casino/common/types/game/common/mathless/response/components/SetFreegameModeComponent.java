/*
 * Component for the free-game mode state: counts of remaining and total games, a multiplier, and
 * the amount won so far. Every field is boxed and null until set.
 */
package com.bralevo.casino.common.types.game.common.mathless.response.components;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

public class SetFreegameModeComponent implements IData {

    /**
     * No check ties remaining to total; remaining 3 of total 10 is stored as given, and remaining
     * above total is accepted too.
     */
    private Integer remaining;
    private Integer total;
    private Integer multiplier;
    /**
     * A Long like the other won amounts, while the counts and the multiplier are Integer.
     */
    private Long wonSoFar;

    public Integer getMultiplier() {
        return multiplier;
    }

    public Integer getRemaining() {
        return remaining;
    }

    public Integer getTotal() {
        return total;
    }

    public Long getWonSoFar() {
        return wonSoFar;
    }

    public void setMultiplier(Integer multiplier) {
        this.multiplier = multiplier;
    }

    public void setRemaining(Integer remaining) {
        this.remaining = remaining;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setWonSoFar(Long wonSoFar) {
        this.wonSoFar = wonSoFar;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        return "SetFreegameModeComponent{" +
                "remaining=" + remaining +
                ", total=" + total +
                ", multiplier=" + multiplier +
                ", wonSoFar=" + wonSoFar +
                '}';
    }
}
