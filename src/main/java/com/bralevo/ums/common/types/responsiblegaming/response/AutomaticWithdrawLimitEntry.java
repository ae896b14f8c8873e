/*
 * Describes one automatic withdraw limit: an Integer type code, an OGPMoneyInfo amount, start and
 * end dates kept as strings, and an Integer status. Values pass through the setters unchecked, so
 * nothing here makes start come before end or keeps type and status within any range.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

public class AutomaticWithdrawLimitEntry {
    private Integer limitType;
    private OGPMoneyInfo limit;
    private String startDate;
    private String endDate;
    private Integer status;

    public String getEndDate() {
        return endDate;
    }

    public OGPMoneyInfo getLimit() {
        return limit;
    }

    public Integer getLimitType() {
        return limitType;
    }

    public String getStartDate() {
        return startDate;
    }

    public Integer getStatus() {
        return status;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLimit(OGPMoneyInfo limit) {
        this.limit = limit;
    }

    public void setLimitType(Integer limitType) {
        this.limitType = limitType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints all five fields in declaration order; a null limit prints as null.
        return "AutomaticWithdrawLimitEntry [limitType=" + limitType + ", limit=" + limit + ", startDate=" + startDate
            + ", endDate=" + endDate + ", status=" + status + "]";
    }

}
