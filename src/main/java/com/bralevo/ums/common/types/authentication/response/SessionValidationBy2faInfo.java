/*
 * Marks a session validation step done through two-factor authentication. It adds no fields, so it
 * differs from ValidationDataInfo only in its class name and the ISessionValidationDataInfo
 * marker.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.system.common.types.api.security.authentication.ISessionValidationDataInfo;
import com.bralevo.system.common.types.api.security.authentication.ValidationDataInfo;

public class SessionValidationBy2faInfo extends ValidationDataInfo implements ISessionValidationDataInfo {

	private static final long serialVersionUID = 1952627419670163736L;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SessionValidationBy2faInfo [");
		// The printed content is entirely the parent's.
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

}
