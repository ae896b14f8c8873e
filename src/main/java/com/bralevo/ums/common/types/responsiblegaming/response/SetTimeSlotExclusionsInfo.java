/*
 * Holds a list of time-slot exclusion entries and a revision string alongside the inherited
 * correlation-id info, with plain getters and setters for both.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.TimeSlotExclusionData;

import java.util.ArrayList;
import java.util.List;

public class SetTimeSlotExclusionsInfo extends AbstractCorrelationIdInfo implements IInfo {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty ArrayList, so the getter returns a list rather than null until
	 * setTimeSlotExclusions replaces it; the setter stores whatever reference it is given, null
	 * included.
	 */
	private List<TimeSlotExclusionData> timeSlotExclusions = new ArrayList<TimeSlotExclusionData>();
    private String revision;
    
	public String getRevision() {
		return revision;
	}

	/**
	 * Returns the stored list itself, so a caller that adds to it changes this object's state.
	 */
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
		// Prints the list through its own toString, then the revision, then the parent's text.
		return "SetTimeSlotExclusionsInfo [timeSlotExclusions=" + timeSlotExclusions
				+ ", revision=" + revision
				+ "[" + super.toString() + "]"
				+ "]";
	}

}
