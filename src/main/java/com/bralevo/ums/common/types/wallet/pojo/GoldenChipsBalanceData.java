/*
 * Plain mutable bean with the same five fields as GoldenChipsBalance: count, chip value, per-round
 * cap, allowed bet positions and reference id. Unlike that class, it does not implement IInfo.
 * Neither class converts to the other, so a change to one field list has to be repeated by hand in
 * the other.
 */
package com.bralevo.ums.common.types.wallet.pojo;

import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

import java.util.List;

public class GoldenChipsBalanceData {
    private Long goldenChipsCount;
    private OGPMoneyInfo goldenChipValue;
    private Integer maxGoldenChipsPerRound;
    /**
     * Holds the caller's list reference, so edits made later through either side are visible to
     * both.
     */
    private List<String> allowedBetPositions;
    private String referenceId;

    public GoldenChipsBalanceData() {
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
        // The output starts with the label GoldenChipsBalanceInfo and uses square brackets with an
        // unquoted referenceId, for example GoldenChipsBalanceInfo [goldenChipsCount=3,
        // goldenChipValue=..., maxGoldenChipsPerRound=1, allowedBetPositions=[a, b],
        // referenceId=r1]. Log searches must use that label, not the class name.
        return "GoldenChipsBalanceInfo ["
                + "goldenChipsCount=" + goldenChipsCount
                + ", goldenChipValue=" + goldenChipValue
                + ", maxGoldenChipsPerRound=" + maxGoldenChipsPerRound
                + ", allowedBetPositions=" + allowedBetPositions
                + ", referenceId=" + referenceId + "]";
    }
}
