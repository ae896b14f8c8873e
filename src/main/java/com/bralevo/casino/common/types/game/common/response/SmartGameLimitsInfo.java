package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

/**
 * Contains game limits.
 *
 */
public class SmartGameLimitsInfo implements IInfo {

    /**
     * Notice games.
     */
    private Integer funNoticeGames;

    /**
     * Notice payoffs.
     */
    private Integer funNoticePayouts;

    /**
     * Name of game_group.
     */
    private String gameGroup;

    /**
     * Min possible bet.
     */
    private Long minBet;

    /**
     * Max possible bet.
     */
    private Long maxBet;

    /**
     * Min possible pos bet.
     */
    private Long minPosBet;

    /**
     * Max possible pos bet.
     */
    private Long maxPosBet;

    /**
     * Nullable list; null and empty are both kept exactly as set, and no order or uniqueness is
     * checked.
     */
    private List<Long> coinSizes;

    /**
     * Nullable; nothing here requires it to be one of coinSizes.
     */
    private Long overrideCoin;

    /**
     * Returns the held list itself, so changes made through it show up in this object.
     */
    public List<Long> getCoinSizes() {return coinSizes;}

    public Integer getFunNoticeGames() {
        return funNoticeGames;
    }

    public Integer getFunNoticePayouts() {
        return funNoticePayouts;
    }

    public String getGameGroup() {
        return gameGroup;
    }

    /**
     * Nothing here checks that minBet is no more than maxBet, or that the positional pair is
     * ordered either.
     */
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

    public Long getOverrideCoin() {return overrideCoin;}

    public void setCoinSizes(List<Long> coinSizes) {this.coinSizes = coinSizes;}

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

    public void setOverrideCoin(Long overrideCoin) {this.overrideCoin = overrideCoin;}

    @Override
    @GwtIncompatible
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // The label reads GameLimitsInfo rather than the class name, so searching logs for the
        // class name will not find these lines.
        sb.append("GameLimitsInfo").append(" [");
        sb.append("funNoticeGames=").append(funNoticeGames);
        sb.append(", ");
        sb.append("funNoticePayouts=").append(funNoticePayouts);
        sb.append(", ");
        sb.append("gameGroup=").append(gameGroup);
        sb.append(", ");
        sb.append("minBet=").append(minBet);
        sb.append(", ");
        sb.append("maxBet=").append(maxBet);
        sb.append(", ");
        sb.append("minPosBet=").append(minPosBet);
        sb.append(", ");
        sb.append("maxPosBet=").append(maxPosBet);
        sb.append(", ");
        sb.append("coinSizes=").append(coinSizes);
        sb.append(", ");
        sb.append("overrideCoin=").append(overrideCoin);
        sb.append("]");
        return sb.toString();
    }

}
