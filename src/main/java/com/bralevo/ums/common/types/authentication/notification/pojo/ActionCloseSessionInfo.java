/*
 * Marker action with no fields of its own; only toString is overridden, printing a fixed label.
 */
package com.bralevo.ums.common.types.authentication.notification.pojo;

import com.bralevo.ums.common.types.authentication.ActionDataInfo;

public class ActionCloseSessionInfo extends ActionDataInfo {
	@Override
	public String toString() {
		return "ActionCloseSessionInfo []";
	}
}
