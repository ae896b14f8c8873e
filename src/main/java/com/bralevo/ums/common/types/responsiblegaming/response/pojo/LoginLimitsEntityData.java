/*
 * Holds one login-limit record as plain mutable state that callers fill through the setters and
 * read back through the getters. No field is validated, converted or checked against another, so
 * each one stays null until its setter is called. The dates and the player action time are kept as
 * strings exactly as supplied.
 */
package com.bralevo.ums.common.types.responsiblegaming.response.pojo;

import com.bralevo.core.common.types.api.IData;

public class LoginLimitsEntityData implements IData {

	/**
	 * Fixed stream version for Java serialization of this class. If instances are serialized,
	 * changing it makes copies written under the old value unreadable.
	 */
	private static final long	    serialVersionUID	= -965293377541837861L;
	
	
	/**
	 * Every field uses a boxed type, so null can mean "not provided", which stays distinct from a
	 * real value of zero or false.
	 */
	private Integer limitType;
	private Long limit;
	/**
	 * The start and end dates are not parsed or compared, so nothing here keeps the end after the
	 * start.
	 */
	private String startDate;
	private String endDate;
	private Boolean pending;
	private String playerActionTime;
	private Long acceptanceNeeded;

	public Long getAcceptanceNeeded() {
		return acceptanceNeeded;
	}

	public String getEndDate() {
		return endDate;
	}

	public Long getLimit() {
		return limit;
	}

	public Integer getLimitType() {
		return limitType;
	}

	public Boolean getPending() {
		return pending;
	}

	public String getPlayerActionTime() {
		return playerActionTime;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setAcceptanceNeeded(Long acceptanceNeeded) {
		this.acceptanceNeeded = acceptanceNeeded;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setLimit(Long limit) {
		this.limit = limit;
	}

	public void setLimitType(Integer limitType) {
		this.limitType = limitType;
	}

	public void setPending(Boolean pending) {
		this.pending = pending;
	}

	public void setPlayerActionTime(String playerActionTime) {
		this.playerActionTime = playerActionTime;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	/**
	 * Prints every field in declaration order, and a field that was never set appears as the text
	 * null.
	 */
	@Override
	public String toString() {
		return "LoginLimitsEntityData [limitType=" + limitType + ", limit=" + limit + ", startDate=" + startDate + ", endDate=" + endDate + ", pending=" + pending
				+ ", playerActionTime=" + playerActionTime + ", acceptanceNeeded=" + acceptanceNeeded + "]";
	}
	
}
