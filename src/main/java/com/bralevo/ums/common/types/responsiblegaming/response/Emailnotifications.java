/*
 * Holds two Integer settings, one for a start notification and one for an end notification, as a
 * plain bean. AbstractSelfExclusion keeps one of these as its emailnotifications value.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IData;

public class Emailnotifications implements IData{
	
	/**
	 * Both values stay null until set, and no range is enforced on either.
	 */
	private Integer startnotification;
	private Integer endnotification;
	public Integer getEndnotification() {
		return endnotification;
	}
	public Integer getStartnotification() {
		return startnotification;
	}
	public void setEndnotification(Integer endnotification) {
		this.endnotification = endnotification;
	}
	public void setStartnotification(Integer startnotification) {
		this.startnotification = startnotification;
	}
	@Override
	public String toString() {
		return "Emailnotifications [startnotification=" + startnotification
				+ ", endnotification=" + endnotification + "]";
	}

	
	

}
