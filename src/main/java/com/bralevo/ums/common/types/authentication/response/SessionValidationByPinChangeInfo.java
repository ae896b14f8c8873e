/*
 * Validation step for a PIN change that carries a PIN policy number alongside the
 * ValidationDataInfo data.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.system.common.types.api.security.authentication.ISessionValidationDataInfo;
import com.bralevo.system.common.types.api.security.authentication.ValidationDataInfo;

public class SessionValidationByPinChangeInfo extends ValidationDataInfo implements ISessionValidationDataInfo {

	/**
	 * An Integer wrapper that stays null until setPinPolicy is called; toString then prints
	 * "null".
	 */
	private Integer pinPolicy;

	public Integer getPinPolicy() {
		return pinPolicy;
	}

	public void setPinPolicy(Integer pinPolicy) {
		this.pinPolicy = pinPolicy;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SessionValidationByPinChangeInfo [pinPolicy=");
		builder.append(pinPolicy);
		builder.append(", [");
		// The parent's fields follow the policy inside nested brackets.
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
}
