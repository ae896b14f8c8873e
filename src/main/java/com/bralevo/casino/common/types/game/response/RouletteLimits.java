/*
 * Roulette table limit set: a limits name, an alternative GameLimitsInfo, and a map from
 * RouletteLimitTypesEnum to LimitsData min/max pairs. The map is stored and returned by reference,
 * so edits through getLimits change this object's limits directly.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.Map;

public class RouletteLimits implements IData {

	private String tableLimitsName;
	private GameLimitsInfo infoAlternative;
	private Map<RouletteLimitTypesEnum, LimitsData> limits;

	public GameLimitsInfo getInfoAlternative() {
		return infoAlternative;
	}

	public Map<RouletteLimitTypesEnum, LimitsData> getLimits() {
		return limits;
	}

	public String getTableLimitsName() {
		return tableLimitsName;
	}

	public void setInfoAlternative(GameLimitsInfo infoAlternative) {
		this.infoAlternative = infoAlternative;
	}

	public void setLimits(Map<RouletteLimitTypesEnum, LimitsData> limits) {
		this.limits = limits;
	}

	public void setTableLimitsName(String tableLimitsName) {
		this.tableLimitsName = tableLimitsName;
	}

	/**
	 * Nested output comes from GameLimitsInfo and each LimitsData toString. Entry order follows
	 * whatever Map implementation was set.
	 */
	@GwtIncompatible
	@Override
	public String toString() {
		return "RouletteLimits [tableLimitsName=" + tableLimitsName + ", infoAlternative=" + infoAlternative + ", limits=" + limits + "]";
	}
}
