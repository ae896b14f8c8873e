/*
 * Action carrying one command string, supplied through the one-argument constructor or the setter
 * and printed by toString.
 */
package com.bralevo.ums.common.types.authentication.notification.pojo;

import com.bralevo.ums.common.types.authentication.ActionDataInfo;

public class ActionHtCommandMessageInfo extends ActionDataInfo {
	private String htcommand;
	
	/**
	 * Leaves htcommand null until setHtcommand is called.
	 */
	public ActionHtCommandMessageInfo() {
		
	}

	public String getHtcommand() {
		return htcommand;
	}

	public void setHtcommand(String htcommand) {
		this.htcommand = htcommand;
	}

	@Override
	public String toString() {
		return "ActionHtCommandMessageInfo [htcommand=" + htcommand + "]";
	}

	/**
	 * Stores the string as given, with no checks, so null or empty values pass through.
	 */
	public ActionHtCommandMessageInfo(String htcommand) {
		this.htcommand = htcommand;
	}
}
