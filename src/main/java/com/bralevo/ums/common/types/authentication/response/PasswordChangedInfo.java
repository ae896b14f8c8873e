/*
 * Correlated response for a password change that may carry a list of follow-up actions.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.authentication.notification.pojo.ActionDataWrapper;

import java.util.List;

public class PasswordChangedInfo extends AbstractCorrelationIdInfo implements IInfo {
	
	/**
	 * Null until set; toString then prints "actions=null".
	 */
	private List<ActionDataWrapper> actions;

	public List<ActionDataWrapper> getActions() {
		return actions;
	}

	public void setActions(List<ActionDataWrapper> actions) {
		this.actions = actions;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PasswordChangedInfo [");
		builder.append("actions=");
		builder.append(actions);
		builder.append(", [");
		// The correlation data from AbstractCorrelationIdInfo is nested inside this class's
		// brackets.
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
	
}
