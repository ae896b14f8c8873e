/*
 * Marks a session validation step done with an activation code. It adds no fields, so it differs
 * from ValidationDataInfo only in its class name and the ISessionValidationDataInfo marker.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.system.common.types.api.security.authentication.ISessionValidationDataInfo;
import com.bralevo.system.common.types.api.security.authentication.ValidationDataInfo;

public class SessionValidationByActivationCodeInfo extends ValidationDataInfo implements ISessionValidationDataInfo {

	private static final long serialVersionUID = 5627416908749663595L;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SessionValidationByActivationCodeInfo [");
		// The parent's text is wrapped in this class's label.
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
	
}
