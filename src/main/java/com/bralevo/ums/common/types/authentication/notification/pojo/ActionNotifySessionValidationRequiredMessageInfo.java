/*
 * Action holding one ValidationDataInfo payload, supplied through the one-argument constructor or
 * the setter. The getter returns it by reference, and toString prints it through its own toString.
 */
package com.bralevo.ums.common.types.authentication.notification.pojo;

import com.bralevo.system.common.types.api.security.authentication.ValidationDataInfo;
import com.bralevo.ums.common.types.authentication.ActionDataInfo;

public class ActionNotifySessionValidationRequiredMessageInfo extends ActionDataInfo {
	private ValidationDataInfo validatingInfo;
	/**
	 * Leaves validatingInfo null, so a reader calling getValidatingInfo before setValidatingInfo
	 * gets null.
	 */
	public ActionNotifySessionValidationRequiredMessageInfo() {

	}

	public ValidationDataInfo getValidatingInfo() {
		return validatingInfo;
	}

	public void setValidatingInfo(ValidationDataInfo validatingInfo) {
		this.validatingInfo = validatingInfo;
	}

	@Override
	public String toString() {
		return "ActionNotifySessionValidationRequiredMessageInfo [validatingInfo=" + validatingInfo + "]";
	}	
	
	public ActionNotifySessionValidationRequiredMessageInfo(ValidationDataInfo validatingInfo) {
		this.validatingInfo = validatingInfo;
	}
}
