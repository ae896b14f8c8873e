/*
 * Holds one user's loss limit accumulation entries, split into a first-month list and a yearly
 * list and tied to a user id string. Unlike the response types beside it, it has no base class and
 * no serialization id, so its toString shows only these three fields.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import java.util.List;

public class ForcedLossLimitAccumulationItemData {

    /**
     * May be null or empty independently of the yearly list; nothing here checks or links the two
     * lists.
     */
    private List<AccumulationEntryData> firstMonthAccumulationEntries;
    private String userId;
    private List<AccumulationEntryData> yearlyAccumulationEntries;

    public List<AccumulationEntryData> getFirstMonthAccumulationEntries() {
        return firstMonthAccumulationEntries;
    }

    public String getUserId() {
        return userId;
    }

    public List<AccumulationEntryData> getYearlyAccumulationEntries() {
        return yearlyAccumulationEntries;
    }

    public void setFirstMonthAccumulationEntries(List<AccumulationEntryData> firstMonthAccumulationEntries) {
        this.firstMonthAccumulationEntries = firstMonthAccumulationEntries;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setYearlyAccumulationEntries(List<AccumulationEntryData> yearlyAccumulationEntries) {
        this.yearlyAccumulationEntries = yearlyAccumulationEntries;
    }

    @Override
    public String toString() {
        return "ForcedLossLimitAccumulationItemData " + "[userId=" + this.userId + ", " + "firstMonthAccumulationEntries=" + this.firstMonthAccumulationEntries + ", " + "yearlyAccumulationEntries=" + this.yearlyAccumulationEntries + "]";
    }

}
