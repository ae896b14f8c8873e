/*
 * Carries a confirmation that holds no fields of its own, only what AbstractCorrelationIdInfo
 * holds; toString wraps the inherited text in a fixed label.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * Confirmation from UMS with no body content.
 */
public class SetPlayerDepositLimitGalaxyNewInfo extends AbstractCorrelationIdInfo implements IInfo {
	/**
	 * A fixed ID stops Java from deriving one from the class shape, so adding members keeps
	 * serialized instances compatible.
	 */
	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("SetPlayerDepositLimitNewGalaxyInfo [").append(super.toString()).append("]").append("]");
		return sb.toString();
	}	
}
