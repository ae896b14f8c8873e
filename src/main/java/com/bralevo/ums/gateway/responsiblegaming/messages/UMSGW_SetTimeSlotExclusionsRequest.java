/*
 * Carries a request to replace a player's time-slot exclusions. It holds a revision string and a
 * list of exclusion entries. The constructor tags the message with its registry id. Unlike the
 * revision, the list starts as an empty ArrayList, so a request built without
 * setTimeSlotExclusions returns an empty list rather than null.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetTimeSlotExclusionsRequest;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.TimeSlotExclusionData;

import java.util.ArrayList;
import java.util.List;

public class UMSGW_SetTimeSlotExclusionsRequest extends AbstractCorrelationIdGalaxyRequest implements ISetTimeSlotExclusionsRequest {

	private static final long serialVersionUID = 1L;

	public static final java.lang.Integer ID = MessagesEnum.UMSGW_SetTimeSlotExclusionsRequest.getId();
	
	private String revision;
	
	/**
	 * Created with each instance, so callers can add entries through the getter without calling
	 * the setter first.
	 */
	private List<TimeSlotExclusionData> timeSlotExclusions = new ArrayList<>();
	
	public UMSGW_SetTimeSlotExclusionsRequest() {
		super(ID);
	}

	@Override
	public String getRevision() {
		return revision;
	}


	@Override
	public List<TimeSlotExclusionData> getTimeSlotExclusions() {
		return timeSlotExclusions;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	/**
	 * Replaces the list reference; passing null makes the getter return null.
	 */
	public void setTimeSlotExclusions(List<TimeSlotExclusionData> timeSlotExclusions) {
		this.timeSlotExclusions = timeSlotExclusions;
	}

	@Override
	public String toString() {
		// Prints the revision and the list, then the parent's text in nested brackets.
		return "UMSGW_SetTimeSlotExclusionsRequest ["
				+ "revision=" + revision + ", timeSlotExclusions=" + timeSlotExclusions + "[" + super.toString() + "]" + "]";
	}
	
}
