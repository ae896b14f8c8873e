/*
 * Notification payload that says whether a jackpot is available, with the win amount as a Double
 * and the jackpot level as an Integer, on top of the shared casino game info type.
 */
package com.bralevo.casino.common.types.game.common.notification;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

public class SportingLegendsJackpotInfo extends AbstractCasinoGameInfo {
    private Boolean available;
    private Double jpWin;
    private Integer jpLevel;

    public Boolean getAvailable() {
        return available;
    }

    public Integer getJpLevel() {
        return jpLevel;
    }

    public Double getJpWin() {
        return jpWin;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public void setJpLevel(Integer jpLevel) {
        this.jpLevel = jpLevel;
    }

    public void setJpWin(Double jpWin) {
        this.jpWin = jpWin;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // Uses square brackets and a trailing space instead of braces, and appends the superclass
        // toString, so its output has a different shape from the sibling types.
        return "SportingLegendsJackpotInfo[" +
                "available=" + available +
                ", jpWin=" + jpWin +
                ", jpLevel=" + jpLevel +
                ", " + super.toString() +
                "] ";
    }
}
