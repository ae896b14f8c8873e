/*
 * Carries the result of setting a player's reminder options: two Integer flags and a time zone
 * string, alongside the parent's correlation data. Fields are public and also reachable through
 * getters and setters that store values as given, with no checks. toString lists the three fields
 * and then the parent's text.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.ISynchronousCorrelationIdData;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class SetPlayerRemainderInfo extends AbstractCorrelationIdInfo implements ISynchronousCorrelationIdData {
	/**
	 * Boxed Integer values, so each may be null when never set; no accepted values are checked
	 * here.
	 */
	public Integer remindgamelimitsonlogin;
	public Integer remindgamelimitsduringsession;
	public String timezone;

	public Integer getRemindgamelimitsduringsession() {
		return remindgamelimitsduringsession;
	}

	public Integer getRemindgamelimitsonlogin() {
		return remindgamelimitsonlogin;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setRemindgamelimitsduringsession(
			Integer remindgamelimitsduringsession) {
		this.remindgamelimitsduringsession = remindgamelimitsduringsession;
	}

	public void setRemindgamelimitsonlogin(Integer remindgamelimitsonlogin) {
		this.remindgamelimitsonlogin = remindgamelimitsonlogin;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	/**
	 * Null fields print as null. The parent's text is appended inside ", [" and "]]".
	 */
	@Override
	public String toString() {
		return "SetPlayerRemainderInfo [remindgamelimitsonlogin="
				+ remindgamelimitsonlogin + ", remindgamelimitsduringsession="
				+ remindgamelimitsduringsession + ", timezone=" + timezone
				+ ", [" + super.toString() + "]]";
	}
}
