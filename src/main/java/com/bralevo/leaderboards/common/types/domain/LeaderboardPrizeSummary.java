/*
 * Describes a prize awarded to a span of ranks bounded by hiRank and loRank, with short and long
 * descriptions and an icon URL. Setters return this for chaining.
 */
package com.bralevo.leaderboards.common.types.domain;

import com.bralevo.core.common.types.api.IInfo;

public class LeaderboardPrizeSummary implements IInfo {
    private String description;
    /**
     * Both bounds are primitive ints that read 0 until set. Neither setter checks one bound
     * against the other, so the pair is kept exactly as given.
     */
    private int hiRank;
    private String iconUrl;
    private int loRank;
    private String longDescription;

    public String getDescription() {
        return description;
    }

    public int getHiRank() {
        return hiRank;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getLoRank() {
        return loRank;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public LeaderboardPrizeSummary setDescription(String description) {
        this.description = description;
        return this;
    }

    public LeaderboardPrizeSummary setHiRank(int hiRank) {
        this.hiRank = hiRank;
        return this;
    }

    public LeaderboardPrizeSummary setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public LeaderboardPrizeSummary setLoRank(int loRank) {
        this.loRank = loRank;
        return this;
    }

    public LeaderboardPrizeSummary setLongDescription(String longDescription) {
        this.longDescription = longDescription;
        return this;
    }
}
