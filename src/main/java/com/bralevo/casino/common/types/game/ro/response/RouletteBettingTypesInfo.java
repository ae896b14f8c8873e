/*
 * Holds three Long lists for roulette betting limit types, minimums and maximums, on top of
 * AbstractCasinoGameInfo. Nothing here keeps their lengths equal or matches entries by index.
 */
package com.bralevo.casino.common.types.game.ro.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

import java.util.ArrayList;
import java.util.List;

public class RouletteBettingTypesInfo extends AbstractCasinoGameInfo {

	private List<Long> limitType;
	private List<Long> limitMin;
	private List<Long> limitMax;

	public List<Long> getLimitMax() {
		// Creates an empty ArrayList on first read, so these getters never return null and callers
		// may add to the returned list directly. Setting null brings back a null field until the
		// next get.
		if (limitMax == null) {
			limitMax = new ArrayList<Long>();
		}
		return limitMax;
	}

	public List<Long> getLimitMin() {
		if (limitMin == null) {
			limitMin = new ArrayList<Long>();
		}
		return limitMin;
	}

	public List<Long> getLimitType() {
		if (limitType == null) {
			limitType = new ArrayList<Long>();
		}
		return limitType;
	}

	public void setLimitMax(List<Long> limitMax) {
		this.limitMax = limitMax;
	}

	public void setLimitMin(List<Long> limitMin) {
		this.limitMin = limitMin;
	}

	public void setLimitType(List<Long> limitType) {
		this.limitType = limitType;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		// Reads the fields directly, so a list that was never read or set prints as null rather
		// than [].
		String str = "RouletteBettingTypesInfo {";
		str = str + "limitType=" + limitType + ", ";
		str = str + "limitMin=" + limitMin + ", ";
		str = str + "limitMax=" + limitMax + ", ";
		str += super.toString();
		str = str + "}";
		return str;
	}

}
