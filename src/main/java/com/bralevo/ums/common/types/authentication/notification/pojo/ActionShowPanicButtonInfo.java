/*
 * Action carrying a self-exclusion time and an enabled flag. Its constructors either set both
 * values or default the flag.
 */
package com.bralevo.ums.common.types.authentication.notification.pojo;

import com.bralevo.ums.common.types.authentication.ActionDataInfo;

public class ActionShowPanicButtonInfo extends ActionDataInfo {
	private Integer selfExcludeTime;
	private Boolean enabled;
	
	public ActionShowPanicButtonInfo() {
		
	}

	/**
	 * Sets enabled to Boolean.TRUE, whereas the no-argument constructor leaves it null, so the two
	 * forms start in different states.
	 */
	public ActionShowPanicButtonInfo(Integer selfExcludeTime) {
		this.selfExcludeTime = selfExcludeTime;
		this.enabled = Boolean.TRUE;
	}
	
	/**
	 * Stores enabled as given, so passing null yields the same unset flag as the no-argument
	 * constructor.
	 */
	public ActionShowPanicButtonInfo(Integer selfExcludeTime, Boolean enabled) {
		this.selfExcludeTime = selfExcludeTime;
		this.enabled = enabled;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public Integer getSelfExcludeTime() {
		return selfExcludeTime;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public void setSelfExcludeTime(Integer selfExcludeTime) {
		this.selfExcludeTime = selfExcludeTime;
	}

	@Override
	public String toString() {
		return "ActionShowPanicButtonInfo [selfExcludeTime=" + selfExcludeTime
				+ ", enabled=" + enabled + "]";
	}
}
