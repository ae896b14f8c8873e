/*
 * Holds a roulette result with a credit amount and an optional multiplier, on top of
 * AbstractCasinoGameInfo.
 */
package com.bralevo.casino.common.types.game.ro.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

public class RouletteResultInfo extends AbstractCasinoGameInfo {
	/**
	 * result and credit are primitives, so they default to 0 and can never be null. multiplier is
	 * an Integer and stays null when unset.
	 */
	private int result;
	private long credit;
	private Integer multiplier;

	public long getCredit() {
		return credit;
	}

	public Integer getMultiplier() {
		return multiplier;
	}

	public int getResult() {
		return result;
	}

	public void setCredit(long credit) {
		this.credit = credit;
	}

	public void setMultiplier(Integer multiplier) {
		this.multiplier = multiplier;
	}

	public void setResult(int result) {
		this.result = result;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		// Uses square-bracket delimiters, with the superclass text closing the output.
		StringBuilder builder = new StringBuilder();
		builder.append("RouletteResultInfo [");
		builder.append("result=").append(result).append(", ");
		builder.append("credit=").append(credit).append(", ");
		builder.append("multiplier=").append(multiplier).append(", ");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

}
