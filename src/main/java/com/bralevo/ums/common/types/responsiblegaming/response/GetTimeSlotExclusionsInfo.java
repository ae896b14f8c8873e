/*
 * Returns a player's time-slot exclusions together with a revision string, as a correlation-id
 * response implementing IInfo. The exclusion list starts empty and is exposed by reference, so it
 * can be filled in place or replaced through the setter. toString prints the list, then the
 * revision, then the bracketed superclass text.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.TimeSlotExclusionData;

import java.util.ArrayList;
import java.util.List;

public class GetTimeSlotExclusionsInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty ArrayList, so a fresh object reports no exclusions rather than null.
     * setTimeSlotExclusions(null) removes that guarantee.
     */
    private List<TimeSlotExclusionData> timeSlotExclusions = new ArrayList<>();
    /**
     * Stored and printed only; this class never parses or compares the revision. It stays null
     * unless set.
     */
    private String revision;
    public String getRevision() {
        return revision;
    }

    public List<TimeSlotExclusionData> getTimeSlotExclusions() {
        return timeSlotExclusions;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public void setTimeSlotExclusions(List<TimeSlotExclusionData> timeSlotExclusions) {
        this.timeSlotExclusions = timeSlotExclusions;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GetTimeSlotExclusionsInfo [timeSlotExclusions=");
        builder.append(timeSlotExclusions);
        builder.append(", revision=");
        builder.append(revision);
        builder.append("[");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }
}
