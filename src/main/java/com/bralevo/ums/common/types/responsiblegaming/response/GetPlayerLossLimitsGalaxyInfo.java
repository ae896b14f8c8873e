/*
 * Holds one list of player limits next to the inherited correlation-id data. The setter keeps the
 * caller's list reference, with no copy or validation, and toString appends the parent's text in
 * its own bracket group.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

public class GetPlayerLossLimitsGalaxyInfo extends AbstractCorrelationIdInfo
		implements IInfo {

	private List<PlayerRgLimit> limits;

	/**
	 * @return the limits
	 */
	public List<PlayerRgLimit> getLimits() {
		return limits;
	}

	/**
	 * @param limits
	 *            the limits to set
	 */
	public void setLimits(List<PlayerRgLimit> limits) {
		this.limits = limits;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "GetPlayerBetLimitsGalaxyInfo [limits=" + limits
				+ ", [" + super.toString() + "]]";
	}

}
