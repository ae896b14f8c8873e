/*
 * Correlated response for resetting an authentication PIN. It adds no fields of its own and
 * reports only the parent's data.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class ResetAuthenticationPinInfo extends AbstractCorrelationIdInfo implements IInfo {

	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ResetAuthenticationPinInfo [");
		// All printed content comes from AbstractCorrelationIdInfo.toString.
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}

}
