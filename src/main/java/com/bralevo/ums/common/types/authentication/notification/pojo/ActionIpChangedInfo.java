/*
 * Marker action with no data beyond a serialVersionUID. Its constructor only delegates to the
 * parent, and toString prints a fixed label.
 */
package com.bralevo.ums.common.types.authentication.notification.pojo;

import com.bralevo.ums.common.types.authentication.ActionDataInfo;

public class ActionIpChangedInfo extends ActionDataInfo {
	private static final long serialVersionUID = 1L;
	
	public ActionIpChangedInfo() {
		super();
	}

	@Override
	public String toString() {
		return "ActionIpChangedInfo []";
	}
}
