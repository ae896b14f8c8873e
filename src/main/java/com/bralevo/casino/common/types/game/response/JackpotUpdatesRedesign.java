/*
 * Mutable data holder that describes one jackpot by game code and level. It carries a
 * guaranteed-hit time kept as text, a guaranteed-hit amount as a Long, and five Double figures:
 * bet and seed multipliers, a fixed win, and bet and win caps. Each field is nullable and
 * independent, and no setter checks or links values, so the sender must fill whatever the receiver
 * reads. Only toString is marked to stay out of GWT client builds.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

public class JackpotUpdatesRedesign implements IData {
    private String gameCode;
    private String level;
    /**
     * Kept as a String and never parsed here, so its format is whatever the sender writes.
     */
    private String guaranteedHitTime;
    private Long guaranteedHitAmount;
    private Double betMult;
    private Double seedMult;
    private Double fixedWin;
    private Double maxBet;
    private Double maxWin;

    /**
     * Quotes the three string fields and also guaranteedHitAmount, so an amount of 500 prints as
     * guaranteedHitAmount='500' and a null one as 'null', while null Double fields print bare as
     * null.
     */
    @GwtIncompatible
    @Override
    public String toString() {
        return "JackpotUpdatesRedesign{" +
                "gameCode='" + gameCode + '\'' +
                ", level='" + level + '\'' +
                ", guaranteedHitTime='" + guaranteedHitTime + '\'' +
                ", guaranteedHitAmount='" + guaranteedHitAmount + '\'' +
                ", betMult=" + betMult +
                ", seedMult=" + seedMult +
                ", fixedWin=" + fixedWin +
                ", maxBet=" + maxBet +
                ", maxWin=" + maxWin +
                '}';
    }

    public Double getBetMult() {
        return betMult;
    }

    public Double getFixedWin() {
        return fixedWin;
    }

    public String getGameCode() {
        return gameCode;
    }

    public Long getGuaranteedHitAmount() {
        return guaranteedHitAmount;
    }

    public String getGuaranteedHitTime() {
        return guaranteedHitTime;
    }

    public String getLevel() {
        return level;
    }

    public Double getMaxBet() {
        return maxBet;
    }

    public Double getMaxWin() {
        return maxWin;
    }

    public Double getSeedMult() {
        return seedMult;
    }

    public void setBetMult(Double betMult) {
        this.betMult = betMult;
    }

    public void setFixedWin(Double fixedWin) {
        this.fixedWin = fixedWin;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setGuaranteedHitAmount(Long guaranteedHitAmount) {
        this.guaranteedHitAmount = guaranteedHitAmount;
    }

    public void setGuaranteedHitTime(String guaranteedHitTime) {
        this.guaranteedHitTime = guaranteedHitTime;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMaxBet(Double maxBet) {
        this.maxBet = maxBet;
    }

    public void setMaxWin(Double maxWin) {
        this.maxWin = maxWin;
    }

    public void setSeedMult(Double seedMult) {
        this.seedMult = seedMult;
    }
}
