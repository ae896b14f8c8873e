/*
 * Reports how many remember-me tokens were invalidated, together with the inherited correlation
 * data.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class InvalidateRememberMeTokensInfo extends AbstractCorrelationIdInfo implements IInfo {

	private static final long serialVersionUID = -7862252923923607117L;
	
	/**
	 * Boxed, so "not set" (null) is distinct from zero tokens invalidated.
	 */
	private Integer invalidatedCount;
	
	public Integer getInvalidatedCount() {
		return invalidatedCount;
	}

	public void setInvalidatedCount(Integer invalidatedCount) {
		this.invalidatedCount = invalidatedCount;
	}
	
	@Override
	public String toString() {
		// Yields "InvalidateRememberMeTokensInfo [invalidatedCount=N, [S]]", where S is
		// super.toString().
		return new StringBuilder("InvalidateRememberMeTokensInfo [invalidatedCount=").append(invalidatedCount).append(", [").append(super.toString()).append("]").append("]").toString();
	}

}
