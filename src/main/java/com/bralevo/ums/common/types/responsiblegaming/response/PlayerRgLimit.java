/*
 * Describes one responsible gaming limit: the allowed money amount and the amount remaining, both
 * as OGPMoneyInfo, the period they apply to, several date strings, and a pending action with its
 * state. Every field is a plain reference with a matching setter and getter, and no value is
 * derived here. remainingLimit is stored as given and is not computed from limit. The boxed types
 * let each value be absent, so callers must handle null for pending and acceptanceNeeded as well
 * as for the strings.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

/**
 *
 * <pre>
 * Contains the RG limit information.
 * </pre>
 */
public class PlayerRgLimit {

    private String timePeriod;
    private OGPMoneyInfo limit;
    /**
     * Kept separately from limit, and nothing here keeps it at or below limit, so the two can
     * disagree if a producer sets them that way.
     */
    private OGPMoneyInfo remainingLimit;
    private String startDate;
    private String resetDate;
    private String endDate;
    private String periodStartDate;
    private String action;
    /**
     * Boolean rather than boolean, so it has three states: true, false, or null when never set.
     * Unboxing a null into a boolean condition throws NullPointerException.
     */
    private Boolean pending;
    /**
     * Long rather than long, so an unset value reads as null, not 0.
     */
    private Long acceptanceNeeded;

    public Long getAcceptanceNeeded() {
        return acceptanceNeeded;
    }

    public String getAction() {
        return action;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * @return limit - the limit (by amount) of the RG limit
     */
    public OGPMoneyInfo getLimit() {
        return limit;
    }

    public Boolean getPending() {
        return pending;
    }

    public String getPeriodStartDate() {
        return periodStartDate;
    }

    /**
     * @return remainingLimit - the remaining limit of the RG limit
     */
    public OGPMoneyInfo getRemainingLimit() {
        return remainingLimit;
    }

    public String getResetDate() {
        return resetDate;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * @return timePeriod - the time period of the limit
     */
    public String getTimePeriod() {
        return timePeriod;
    }

    public void setAcceptanceNeeded(final Long acceptanceNeeded) {
        this.acceptanceNeeded = acceptanceNeeded;
    }

    public void setAction(final String action) {
        this.action = action;
    }

    public void setEndDate(final String endDate) {
        this.endDate = endDate;
    }

    /**
     * @param limit - the limit (by amount) of the RG limit
     */
    public void setLimit(final OGPMoneyInfo limit) {
        this.limit = limit;
    }

    public void setPending(final Boolean pending) {
        this.pending = pending;
    }

    public void setPeriodStartDate(final String periodStartDate) {
        this.periodStartDate = periodStartDate;
    }

    /**
     * @param remainingLimit - the remaining limit of the RG limit
     */
    public void setRemainingLimit(final OGPMoneyInfo remainingLimit) {
        this.remainingLimit = remainingLimit;
    }

    public void setResetDate(final String resetDate) {
        this.resetDate = resetDate;
    }

    public void setStartDate(final String startDate) {
        this.startDate = startDate;
    }

    /**
     * @param timePeriod - the time period of the limit
     */
    public void setTimePeriod(final String timePeriod) {
        this.timePeriod = timePeriod;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order, and the two OGPMoneyInfo values print through
        // their own toString.
        final StringBuilder builder = new StringBuilder();
        builder.append("PlayerRgLimit [timePeriod=");
        builder.append(timePeriod);
        builder.append(", limit=");
        builder.append(limit);
        builder.append(", remainingLimit=");
        builder.append(remainingLimit);
        builder.append(", startDate=");
        builder.append(startDate);
        builder.append(", resetDate=");
        builder.append(resetDate);
        builder.append(", endDate=");
        builder.append(endDate);
        builder.append(", periodStartDate=");
        builder.append(periodStartDate);
        builder.append(", action=");
        builder.append(action);
        builder.append(", pending=");
        builder.append(pending);
        builder.append(", acceptanceNeeded=");
        builder.append(acceptanceNeeded);
        builder.append("]");
        return builder.toString();
    }
}
