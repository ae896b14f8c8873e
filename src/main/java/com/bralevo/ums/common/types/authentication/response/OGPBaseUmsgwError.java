/*
 * Error type that adds a list of action wrappers on top of OGPBaseUmsError. Its constructors pass
 * the code, the optional message code and the description straight to the parent.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.system.common.types.galaxy.OGPBaseUmsError;
import com.bralevo.ums.common.types.authentication.notification.pojo.ActionDataWrapper;

import java.util.List;

public class OGPBaseUmsgwError extends OGPBaseUmsError {

	/**
	 * Stays null unless setActions is called, since no constructor fills it.
	 */
	private List<ActionDataWrapper> actions;
	
	public OGPBaseUmsgwError() {
	}
	
	public OGPBaseUmsgwError(int errorCode, String errorDescription) {
		super(errorCode, errorDescription);
	}

	public OGPBaseUmsgwError(int errorCode, String errorMessageCode,
			String errorDescription) {
		super(errorCode, errorMessageCode, errorDescription);
	}

	public List<ActionDataWrapper> getActions() {
		return actions;
	}
	
	public void setActions(List<ActionDataWrapper> actions) {
		this.actions = actions;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("OGPBaseUmsgwError [");
		builder.append("actions=");
		builder.append(actions);
		builder.append(", [");
		// The parent's fields follow the actions list, so both appear in one log line.
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

}
