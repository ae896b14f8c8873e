/*
 * Marks a session validation step done by birthdate. It adds no fields, so it differs from
 * ValidationDataInfo only in its class name and the ISessionValidationDataInfo marker.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.system.common.types.api.security.authentication.ISessionValidationDataInfo;
import com.bralevo.system.common.types.api.security.authentication.ValidationDataInfo;

public class SessionValidationByBirthdateInfo extends ValidationDataInfo implements ISessionValidationDataInfo {

	private static final long serialVersionUID = -8613144983329746207L;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SessionValidationByBirthdateInfo [");
		// The printed content comes wholly from the parent.
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
	
}
