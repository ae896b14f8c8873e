/*
 * Describes a span as a boxed Integer duration plus a unit string, as used for the self-exclusion
 * period in ISetPlayerGameTypeSelfExclusionRequest.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

public class TimePeriodEntryData {

    private Integer duration;
    private String unit;

    public Integer getDuration() {
        return duration;
    }

    public String getUnit() {
        return unit;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        return "TimePeriodEntryData [unit=" + unit + ", duration=" + duration + "]";
    }

}
