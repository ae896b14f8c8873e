package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

import java.util.Map;

/**
 * Baccarat specific game login information
 * 
 */
public class BaccaratGameLoginInfo extends GameLoginInfo {
	/**
	 * Betting limits
	 */
	private Map<BetTypeEnum, LimitsData> limits;

	/**
	 * Returns the limits
	 * 
	 * @return the limits
	 */
	public Map<BetTypeEnum, LimitsData> getLimits() {
		// Keyed by bet type, and the map is returned as stored, so callers share it.
		return this.limits;
	}

	/**
	 * Sets the limits
	 * 
	 * @param limits
	 */
	public void setLimits(Map<BetTypeEnum, LimitsData> limits) {
		this.limits = limits;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		// Prints only the limits, without the fields inherited from the parent.
		return "BaccaratGameLoginInfo [limits=" + this.limits + "]";
	}
}
