/*
 * Pairs a list of player limits with one single-bet limit configuration item, on top of the
 * inherited correlation-id data. Each is set on its own and stored by reference, with no check
 * that the configuration matches the limits, so either may be null.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

public class GetPlayerSingleBetLimitsInfo extends AbstractCorrelationIdInfo implements IInfo {
	private List<PlayerRgLimit> limits;
	private SingleBetLimitConfigurationItemData configuration;
	/**
	 * @return the configuration
	 */
	public SingleBetLimitConfigurationItemData getConfiguration() {
		return configuration;
	}
	/**
	 * @return the limits
	 */
	public List<PlayerRgLimit> getLimits() {
		return limits;
	}
	/**
	 * @param configuration the configuration to set
	 */
	public void setConfiguration(SingleBetLimitConfigurationItemData configuration) {
		this.configuration = configuration;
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
		// Prints the limits, then the configuration, then the parent's text in a nested bracket
		// group.
		return "GetPlayerBetLimitsGalaxyInfo [limits=" + limits
				+ ", configuration=" + configuration + ", ["
				+ super.toString() + "]]";
	}
}
