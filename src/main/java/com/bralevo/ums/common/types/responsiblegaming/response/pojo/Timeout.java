/*
 * Holds one timeout record, made up of a code, start and end times, a period, a state, the actor,
 * the notification addresses and a network class. Setters assign the fields directly and getters
 * return them unchanged, with no checks between fields.
 */
package com.bralevo.ums.common.types.responsiblegaming.response.pojo;

import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class Timeout implements IData {

	private static final long	    serialVersionUID	= 1L;

	/**
	 * A boxed Long, so null, meaning not supplied, stays distinct from zero.
	 */
	private Long code;
	private String startTime;
	private String endTime;
	/**
	 * The period is stored alongside startTime and endTime, but nothing here keeps the end time
	 * equal to the start time plus the period.
	 */
	private Long period;
	private String state;
	private String actorName;
	/**
	 * The notification list is held by reference and may be null or empty.
	 */
	private List<String> emailNotification;
	private Integer networkClass;
	 
	public String getActorName() {
		return actorName;
	}
	
	public Long getCode() {
		return code;
	}
	
	public List<String> getEmailNotification() {
		return emailNotification;
	}
	
	public String getEndTime() {
		return endTime;
	}
	
	public Integer getNetworkClass() {
		return networkClass;
	}
	
	public Long getPeriod() {
		return period;
	}
	
	public String getStartTime() {
		return startTime;
	}
	
	public String getState() {
		return state;
	}
	
	public void setActorName(String actorName) {
		this.actorName = actorName;
	}
	
	public void setCode(Long code) {
		this.code = code;
	}
	
	/**
	 * Keeps the caller's list rather than a copy.
	 */
	public void setEmailNotification(List<String> emailNotification) {
		this.emailNotification = emailNotification;
	}
	
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
	public void setNetworkClass(Integer networkClass) {
		this.networkClass = networkClass;
	}
	
	public void setPeriod(Long period) {
		this.period = period;
	}
	
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
	public void setState(String state) {
		this.state = state;
	}

	/**
	 * Prints the fields in declaration order, with null for any that are unset.
	 */
	@Override
	public String toString() {
		return "Timeout [code=" + code + ", startTime=" + startTime + ", endTime=" + endTime + ", period=" + period + ", state=" + state + ", actorName=" + actorName
				+ ", emailNotification=" + emailNotification + ", networkClass=" + networkClass + "]";
	}

}
