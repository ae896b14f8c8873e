/*
 * Holds the result of a login: a session token, the minBet/maxBet and minPosBet/maxPosBet limits,
 * and the allowed coin sizes. The limits are primitive longs, so an unset one reads as 0. The
 * setters store any value without checking that a minimum stays below its maximum.
 */
package com.bralevo.casino.common.types.gts.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

public class GtsLoginInfo  implements IInfo {
    private String token;
    private long minBet;
    private long maxBet;
    private long minPosBet;
    private long maxPosBet;
    /**
     * The setter stores the caller's list and the getter returns that same reference, so a change
     * made through either side shows up in the other.
     */
    private List<Integer> coinSizes;

    public GtsLoginInfo() {
    }

    public List<Integer> getCoinSizes() {
        return coinSizes;
    }

    public long getMaxBet() {
        return maxBet;
    }

    public long getMaxPosBet() {
        return maxPosBet;
    }

    public long getMinBet() {
        return minBet;
    }

    public long getMinPosBet() {
        return minPosBet;
    }

    public String getToken() {
        return token;
    }

    public void setCoinSizes(List<Integer> coinSizes) {
        this.coinSizes = coinSizes;
    }

    public void setMaxBet(long maxBet) {
        this.maxBet = maxBet;
    }

    public void setMaxPosBet(long maxPosBet) {
        this.maxPosBet = maxPosBet;
    }

    public void setMinBet(long minBet) {
        this.minBet = minBet;
    }

    public void setMinPosBet(long minPosBet) {
        this.minPosBet = minPosBet;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Unlike GtsAuthenticateInfo, this hides even the token's length: any non-null token becomes
     * ****, and a null token prints as null.
     */
    @GwtIncompatible
    @Override
    public String toString() {
        // Like GtsAuthenticateInfo, this does not print the token itself.
        return "GtsLoginInfo [token=" + (token == null ? null : "****") + ", minBet=" + minBet + ", maxBet=" + maxBet + ", minPosBet=" + minPosBet + ", maxPosBet=" + maxPosBet + ", coinSizes=" + coinSizes + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
    }
}
