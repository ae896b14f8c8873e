/*
 * Validation result for a PIN token that adds nothing to ValidationDataInfo. Unlike the other
 * validation types here, it does not implement ISessionValidationDataInfo.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.system.common.types.api.security.authentication.ValidationDataInfo;

public class SessionValidationByPinTokenInfo extends ValidationDataInfo {
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SessionValidationByPinTokenInfo [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}

}
