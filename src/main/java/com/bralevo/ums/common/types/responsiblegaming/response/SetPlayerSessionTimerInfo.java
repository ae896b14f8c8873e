/*
 * Carries the result of setting a player's session timer: a duration, two action fields, two
 * period strings and a time zone, alongside the parent's correlation data. Fields are public and
 * also have getters and setters, which store values exactly as passed without validation. Nothing
 * here converts or relates the values to each other, and toString lists them in declaration order
 * before the parent's text.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.ISynchronousCorrelationIdData;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class SetPlayerSessionTimerInfo extends AbstractCorrelationIdInfo implements ISynchronousCorrelationIdData {
	/**
	 * No unit is given for the duration, and the code neither converts it nor checks that it is
	 * positive.
	 */
	public Integer sessionduration;
	/**
	 * This action is an Integer while sessiontimeraction below is a String, so the two action
	 * fields are filled and read separately.
	 */
	public Integer sessiondurationaction;
	/**
	 * Both period fields are raw strings; no code parses them or checks that the end falls after
	 * any start.
	 */
	public String sessiontimeractivationperiodend;
	public String sessionactivationperiod;
	public String sessiontimeraction;
	/**
	 * Kept as text and not applied to the period strings by any code here.
	 */
	public String timezone;

	public String getSessionactivationperiod() {
		return sessionactivationperiod;
	}

	public Integer getSessionduration() {
		return sessionduration;
	}

	public Integer getSessiondurationaction() {
		return sessiondurationaction;
	}

	public String getSessiontimeraction() {
		return sessiontimeraction;
	}

	public String getSessiontimeractivationperiodend() {
		return sessiontimeractivationperiodend;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setSessionactivationperiod(String sessionactivationperiod) {
		this.sessionactivationperiod = sessionactivationperiod;
	}

	public void setSessionduration(Integer sessionduration) {
		this.sessionduration = sessionduration;
	}

	public void setSessiondurationaction(Integer sessiondurationaction) {
		this.sessiondurationaction = sessiondurationaction;
	}

	public void setSessiontimeraction(String sessiontimeraction) {
		this.sessiontimeraction = sessiontimeraction;
	}

	public void setSessiontimeractivationperiodend(
			String sessiontimeractivationperiodend) {
		this.sessiontimeractivationperiodend = sessiontimeractivationperiodend;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	/**
	 * Null fields print as null. For example, with only sessionduration set to 30, the text shows
	 * sessionduration=30 and null for the other five fields, followed by the parent's text inside
	 * ", [" and "]]".
	 */
	@Override
	public String toString() {
		return "SetPlayerSessionTimerInfo [sessionduration=" + sessionduration
				+ ", sessiondurationaction=" + sessiondurationaction
				+ ", sessiontimeractivationperiodend="
				+ sessiontimeractivationperiodend + ", sessionactivationperiod="
				+ sessionactivationperiod + ", sessiontimeraction="
				+ sessiontimeraction + ", timezone=" + timezone + ", ["
				+ super.toString() + "]]";
	}
}
