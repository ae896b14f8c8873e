/*
 * Notification payload with three caps on winnings, a general, a bonus and a jackpot maximum, each
 * a nullable Long that is set separately.
 */
package com.bralevo.casino.common.types.game.common.notification;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

public class WinCappingInfo extends AbstractCasinoGameInfo {
    /**
     * Each cap stays null until it is set. This class enforces none of the caps and only carries
     * the numbers.
     */
    private Long maxWin;
    private Long bonusMaxWin;
    private Long jpMaxWin;

    public Long getBonusMaxWin() {
        return bonusMaxWin;
    }

    public Long getJpMaxWin() {
        return jpMaxWin;
    }

    public Long getMaxWin() {
        return maxWin;
    }

    public void setBonusMaxWin(Long bonusMaxWin) {
        this.bonusMaxWin = bonusMaxWin;
    }

    public void setJpMaxWin(Long jpMaxWin) {
        this.jpMaxWin = jpMaxWin;
    }

    public void setMaxWin(Long maxWin) {
        this.maxWin = maxWin;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "WinCappingInfo{" +
                "maxWin=" + maxWin +
                ", bonusMaxWin=" + bonusMaxWin +
                ", jpMaxWin=" + jpMaxWin +
                '}';
    }
}
