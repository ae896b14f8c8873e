/*
 * Validation step that asks for confirmation, carrying a message and a parameter on top of
 * ValidationDataInfo. Either constructor may be used; the no-argument one leaves both fields null
 * for the setters to fill.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.system.common.types.api.security.authentication.ISessionValidationDataInfo;
import com.bralevo.system.common.types.api.security.authentication.ValidationDataInfo;

public class SessionValidationByConfirmationInfo extends ValidationDataInfo implements ISessionValidationDataInfo {

	private static final long serialVersionUID = -4403141529799882616L;

	private String message;
	private String parameter;
	
	public SessionValidationByConfirmationInfo() {
		
	}
	
	/**
	 * Sets both fields after the parent's default constructor has run.
	 */
	public SessionValidationByConfirmationInfo(String message, String parameter) {
		super();
		this.message = message;
		this.parameter = parameter;
	}

	public String getMessage() {
		return message;
	}

	public String getParameter() {
		return parameter;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SessionValidationByConfirmationInfo [");
		builder.append("message=");
		builder.append(message);
		builder.append(", parameter=");
		builder.append(parameter);
		// The message and parameter come first, then the parent's data in nested brackets.
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
	
}
