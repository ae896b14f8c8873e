/*
 * Bundles a list of PlayerLeaderboardSummary entries with the LeaderboardGamingContext they belong
 * to and a total count. Setters return this for chaining.
 */
package com.bralevo.leaderboards.common.types.domain;

import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

public class LeaderboardsWithGamingContext implements IInfo {
    private LeaderboardGamingContext gamingContext;
    private List<PlayerLeaderboardSummary> leaderboards;
    /**
     * Set on its own and not derived from leaderboards.size(), so the two can differ. It reads 0
     * when never set.
     */
    private int totalCount;

    public LeaderboardGamingContext getGamingContext() {
        return gamingContext;
    }

    public List<PlayerLeaderboardSummary> getLeaderboards() {
        return leaderboards;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public LeaderboardsWithGamingContext setGamingContext(LeaderboardGamingContext gamingContext) {
        this.gamingContext = gamingContext;
        return this;
    }

    public LeaderboardsWithGamingContext setLeaderboards(List<PlayerLeaderboardSummary> leaderboards) {
        this.leaderboards = leaderboards;
        return this;
    }

    public LeaderboardsWithGamingContext setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        return this;
    }
}
