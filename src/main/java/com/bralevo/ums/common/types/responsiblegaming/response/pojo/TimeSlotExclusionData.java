/*
 * Records one time-slot exclusion together with its identifier, its creation and modification
 * details, its start and end, an effective end, flags and a time zone. All values are stored as
 * given, most of them as strings, and no method parses, orders or converts them.
 */
package com.bralevo.ums.common.types.responsiblegaming.response.pojo;

import com.bralevo.core.common.types.api.IData;

public class TimeSlotExclusionData implements IData {

	private static final long	    serialVersionUID	= 1L;

	/**
	 * The identifier is a string, and uniqueness is not enforced here.
	 */
	private String id;
	private String createDate;
	private String lastModified;
	/**
	 * The effective end is stored separately from end, and nothing here derives one from the
	 * other.
	 */
	private String effectiveEnd;
	/**
	 * Start and end stay unparsed strings, and they are not converted using timeZone.
	 */
	private String start;
	private String end;
	/**
	 * The flags are a boxed Integer whose bits are not interpreted in this class, and null means
	 * none were supplied.
	 */
	private Integer flags;
	private String timeZone;
	private String createdBy;
	
	public String getCreateDate() {
		return createDate;
	}
	public String getCreatedBy() {
		return createdBy;
	}
	public String getEffectiveEnd() {
		return effectiveEnd;
	}
	public String getEnd() {
		return end;
	}
	public Integer getFlags() {
		return flags;
	}
	public String getId() {
		return id;
	}
	public String getLastModified() {
		return lastModified;
	}
	public String getStart() {
		return start;
	}
	public String getTimeZone() {
		return timeZone;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}
	public void setEffectiveEnd(String effectiveEnd) {
		this.effectiveEnd = effectiveEnd;
	}
	public void setEnd(String end) {
		this.end = end;
	}
	public void setFlags(Integer flags) {
		this.flags = flags;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLastModified(String lastModified) {
		this.lastModified = lastModified;
	}
	public void setStart(String start) {
		this.start = start;
	}
	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}
	
	/**
	 * Prints every field in declaration order, with null for any field that was never set.
	 */
	@Override
	public String toString() {
		return "TimeSlotExclusionData [id=" + id + ", createDate=" + createDate + ", lastModified=" + lastModified + ", effectiveEnd=" + effectiveEnd + ", start=" + start + ", end=" + end
				+ ", flags=" + flags + ", timeZone=" + timeZone + ", createdBy=" + createdBy + "]";
	}
	
	
}
