/*
 * Describes a user's golden chips: how many are held, the value of one chip, a per-round cap, the
 * bet positions they may be placed on, and a reference id. It is an IInfo bean and the element
 * type of NotifyBalanceChangeInfo's golden chips list. It carries the same five fields as
 * GoldenChipsBalanceData.
 */
package com.bralevo.ums.common.types.wallet.pojo;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

import java.util.List;

public class GoldenChipsBalance implements IInfo {
    /**
     * The count is a Long and the per-round cap an Integer. Both are wrappers, so an absent value
     * is null rather than zero. Nothing here checks that the count is non-negative or that the cap
     * is positive.
     */
    private Long goldenChipsCount;
    private OGPMoneyInfo goldenChipValue;
    private Integer maxGoldenChipsPerRound;
    /**
     * Kept as the caller's reference. Null and an empty list are distinct states, and this class
     * does not decide what either means.
     */
    private List<String> allowedBetPositions;
    private String referenceId;

    public GoldenChipsBalance() {
        // default constructor
    }

    public List<String> getAllowedBetPositions() {
        return allowedBetPositions;
    }

    public OGPMoneyInfo getGoldenChipValue() {
        return goldenChipValue;
    }

    public Long getGoldenChipsCount() {
        return goldenChipsCount;
    }

    public Integer getMaxGoldenChipsPerRound() {
        return maxGoldenChipsPerRound;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setAllowedBetPositions(final List<String> allowedBetPositions) {
        this.allowedBetPositions = allowedBetPositions;
    }

    public void setGoldenChipValue(final OGPMoneyInfo goldenChipValue) {
        this.goldenChipValue = goldenChipValue;
    }

    public void setGoldenChipsCount(final Long goldenChipsCount) {
        this.goldenChipsCount = goldenChipsCount;
    }

    public void setMaxGoldenChipsPerRound(final Integer maxGoldenChipsPerRound) {
        this.maxGoldenChipsPerRound = maxGoldenChipsPerRound;
    }

    public void setReferenceId(final String referenceId) {
        this.referenceId = referenceId;
    }

    @Override
    public String toString() {
        // Uses a brace format with referenceId in single quotes, for example
        // GoldenChipsBalance{goldenChipsCount=3, goldenChipValue=..., maxGoldenChipsPerRound=1,
        // allowedBetPositions=[a, b], referenceId='r1'}. A null id prints as 'null', so the quotes
        // do not tell null apart from the text null.
        return "GoldenChipsBalance{" + "goldenChipsCount=" + goldenChipsCount + ", goldenChipValue=" + goldenChipValue
                + ", maxGoldenChipsPerRound=" + maxGoldenChipsPerRound + ", allowedBetPositions=" + allowedBetPositions
                + ", referenceId='" + referenceId + '\'' + '}';
    }
}
