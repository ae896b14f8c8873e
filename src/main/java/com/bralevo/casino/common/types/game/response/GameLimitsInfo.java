/*
 * Carries the betting limits for a game as a mutable value object: min and max bets, min and max
 * values for the PosBet fields, allowed coin sizes, an override coin, roulette and side-bet limit
 * objects, a LimitsData for each SpinAWinLimitTypesEnum key, and two fun-notice counters.
 * altLimits holds further GameLimitsInfo objects of the same shape, so one instance can describe a
 * tree of limit sets. Each accessor reads or replaces a field directly. Nothing checks that a min
 * is below its max or that a list is non-empty, and all fields start null.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import java.util.List;
import java.util.Map;

public class GameLimitsInfo implements IInfo {
    private Integer funNoticeGames;
    private Integer funNoticePayouts;
    private String gameGroup;
    private Long minBet;
    private Long maxBet;
    private Long minPosBet;
    private Long maxPosBet;
    private List<Long> coinSizes;
    private List<RouletteLimits> rouletteLimits;
    private SidebetLimits sidebetLimits;
    private Long overrideCoin;
    /**
     * Nested limit sets of this same type; each entry may carry its own altLimits in turn.
     */
    private List<GameLimitsInfo> altLimits;
    /**
     * One LimitsData per SpinAWinLimitTypesEnum constant; a key that is absent yields null from
     * Map.get.
     */
    private Map<SpinAWinLimitTypesEnum, LimitsData> spinAWinLimits;

    public GameLimitsInfo() {
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show in this object; the other
     * collection getters behave the same way.
     */
    public List<GameLimitsInfo> getAltLimits() {
        return altLimits;
    }

    public List<Long> getCoinSizes() {
        return coinSizes;
    }

    public Integer getFunNoticeGames() {
        return funNoticeGames;
    }

    public Integer getFunNoticePayouts() {
        return funNoticePayouts;
    }

    public String getGameGroup() {
        return gameGroup;
    }

    public Long getMaxBet() {
        return maxBet;
    }

    public Long getMaxPosBet() {
        return maxPosBet;
    }

    public Long getMinBet() {
        return minBet;
    }

    public Long getMinPosBet() {
        return minPosBet;
    }

    public Long getOverrideCoin() {
        return overrideCoin;
    }

    public List<RouletteLimits> getRouletteLimits() {
        return rouletteLimits;
    }

    public SidebetLimits getSidebetLimits() {
        return sidebetLimits;
    }

    public Map<SpinAWinLimitTypesEnum, LimitsData> getSpinAWinLimits() {
        return spinAWinLimits;
    }

    /**
     * Stores the reference as given, without copying, so later changes to the passed list are seen
     * here.
     */
    public void setAltLimits(List<GameLimitsInfo> altLimits) {
        this.altLimits = altLimits;
    }

    public void setCoinSizes(List<Long> coinSizes) {
        this.coinSizes = coinSizes;
    }

    public void setFunNoticeGames(Integer funNoticeGames) {
        this.funNoticeGames = funNoticeGames;
    }

    public void setFunNoticePayouts(Integer funNoticePayouts) {
        this.funNoticePayouts = funNoticePayouts;
    }

    public void setGameGroup(String gameGroup) {
        this.gameGroup = gameGroup;
    }

    public void setMaxBet(Long maxBet) {
        this.maxBet = maxBet;
    }

    public void setMaxPosBet(Long maxPosBet) {
        this.maxPosBet = maxPosBet;
    }

    public void setMinBet(Long minBet) {
        this.minBet = minBet;
    }

    public void setMinPosBet(Long minPosBet) {
        this.minPosBet = minPosBet;
    }

    public void setOverrideCoin(Long overrideCoin) {
        this.overrideCoin = overrideCoin;
    }

    public void setRouletteLimits(List<RouletteLimits> rouletteLimits) {
        this.rouletteLimits = rouletteLimits;
    }

    public void setSidebetLimits(SidebetLimits sidebetLimits) {
        this.sidebetLimits = sidebetLimits;
    }

    public void setSpinAWinLimits(Map<SpinAWinLimitTypesEnum, LimitsData> spinAWinLimits) {
        this.spinAWinLimits = spinAWinLimits;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
	@GwtIncompatible
    public String toString() {
        // The list and map fields print through their elements' toString, so each nested
        // GameLimitsInfo in altLimits renders through this same method.
        return "GameLimitsInfo [" + "funNoticeGames=" + funNoticeGames + ", funNoticePayouts=" + funNoticePayouts +
            ", gameGroup=" + gameGroup + ", minBet=" + minBet + ", maxBet=" + maxBet + ", minPosBet=" + minPosBet +
            ", maxPosBet=" + maxPosBet + ", coinSizes=" + coinSizes + ", overrideCoin=" + overrideCoin +
            ", rouletteLimits=" + rouletteLimits + ", sidebetLimits=" + sidebetLimits + ", altLimits=" + altLimits + ", spinAWinLimits=" + spinAWinLimits + "]";
    }
}
