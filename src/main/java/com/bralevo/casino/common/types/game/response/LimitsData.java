/*
 * Mutable minimum and maximum bet pair held as nullable Longs, built empty for later setters or
 * filled at once through the two-argument constructor.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

public class LimitsData implements IData {

	private Long maxBet;
	private Long minBet;

	public LimitsData() {
	}

	/**
	 * Takes minBet first and then maxBet, the reverse of the field declaration order, and does not
	 * compare the two values.
	 */
	public LimitsData(Long minBet, Long maxBet) {
		this.minBet = minBet;
		this.maxBet = maxBet;
	}

	public Long getMaxBet() {
		return maxBet;
	}

	public Long getMinBet() {
		return minBet;
	}

	public void setMaxBet(Long maxBet) {
		this.maxBet = maxBet;
	}

	public void setMinBet(Long minBet) {
		this.minBet = minBet;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		return "LimitsData [minBet=" + minBet + ", maxBet=" + maxBet + "]";
	}
}
