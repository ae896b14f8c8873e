/*
 * Carries two lists, player limits and accumulation items, on top of the correlation-id data from
 * AbstractCorrelationIdInfo. The setters store the given list references as they are, with no
 * checks, so either list may be null and changes the caller makes to a list show up here.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

public class GetPlayerForcedLossLimitsInfo extends AbstractCorrelationIdInfo implements IInfo {
	
	private static final long serialVersionUID = 1L;
	private List<PlayerRgLimit> limits;
	private List<ForcedLossLimitAccumulationItemData> accumulations;
	/**
	 * @return the accumulations
	 */
	public List<ForcedLossLimitAccumulationItemData> getAccumulations() {
		return accumulations;
	}
	/**
	 * @return the limits
	 */
	public List<PlayerRgLimit> getLimits() {
		return limits;
	}
	/**
	 * @param accumulations the accumulations to set
	 */
	public void setAccumulations(List<ForcedLossLimitAccumulationItemData> accumulations) {
		this.accumulations = accumulations;
	}
	/**
	 * @param limits the limits to set
	 */
	public void setLimits(List<PlayerRgLimit> limits) {
		this.limits = limits;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The parent's text sits in its own bracket group, giving "... accumulations=[...],
		// [<parent text>]]".
		return "GetPlayerForcedLossLimitsInfo [limits=" + limits
				+ ", accumulations=" + accumulations + ", ["+super.toString()+"]]";
	}
	
	
}
