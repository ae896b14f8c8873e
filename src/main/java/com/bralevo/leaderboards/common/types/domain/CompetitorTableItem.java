/*
 * Describes one row of a competitor table: who the competitor is, their rank and score, event
 * counts, and two separate prizes, one plain and one point-based, each with a description and an
 * icon URL. It only holds data. Each setter returns this, so a row can be filled in one chained
 * expression such as new CompetitorTableItem().setRank(3).setName(n).setScore(s).
 */
package com.bralevo.leaderboards.common.types.domain;

import com.bralevo.core.common.types.api.IInfo;

import java.math.BigDecimal;

public class CompetitorTableItem implements IInfo {
    private Integer eventCount;
    private String name;
    private String nickName;
    private String pointBasedPrizeDescription;
    private String pointBasedPrizeIconUrl;
    private String prizeDescription;
    private String prizeIconUrl;
    /**
     * Primitive int, so a row whose rank was never set reports 0 rather than null. Every other
     * field is an object and reads back null when unset.
     */
    private int rank;
    private Integer remainingEventCount;
    /**
     * BigDecimal keeps fractional scores at their exact decimal value. Compare two scores with
     * compareTo, because equals also compares scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal score;

    public Integer getEventCount() {
        return eventCount;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPointBasedPrizeDescription() {
        return pointBasedPrizeDescription;
    }

    public String getPointBasedPrizeIconUrl() {
        return pointBasedPrizeIconUrl;
    }

    public String getPrizeDescription() {
        return prizeDescription;
    }

    public String getPrizeIconUrl() {
        return prizeIconUrl;
    }

    public int getRank() {
        return rank;
    }

    public Integer getRemainingEventCount() {
        return remainingEventCount;
    }

    public BigDecimal getScore() {
        return score;
    }

    public CompetitorTableItem setEventCount(Integer eventCount) {
        this.eventCount = eventCount;
        return this;
    }

    public CompetitorTableItem setName(String name) {
        this.name = name;
        return this;
    }

    public CompetitorTableItem setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public CompetitorTableItem setPointBasedPrizeDescription(String pointBasedPrizeDescription) {
        this.pointBasedPrizeDescription = pointBasedPrizeDescription;
        return this;
    }

    public CompetitorTableItem setPointBasedPrizeIconUrl(String pointBasedPrizeIconUrl) {
        this.pointBasedPrizeIconUrl = pointBasedPrizeIconUrl;
        return this;
    }

    public CompetitorTableItem setPrizeDescription(String prizeDescription) {
        this.prizeDescription = prizeDescription;
        return this;
    }

    public CompetitorTableItem setPrizeIconUrl(String prizeIconUrl) {
        this.prizeIconUrl = prizeIconUrl;
        return this;
    }

    /**
     * Accepts any int, including zero or negative values. Nothing here checks the rank against
     * other rows.
     */
    public CompetitorTableItem setRank(int rank) {
        this.rank = rank;
        return this;
    }

    public CompetitorTableItem setRemainingEventCount(Integer remainingEventCount) {
        this.remainingEventCount = remainingEventCount;
        return this;
    }

    public CompetitorTableItem setScore(BigDecimal score) {
        this.score = score;
        return this;
    }
}
