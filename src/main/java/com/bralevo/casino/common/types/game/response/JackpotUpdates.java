/*
 * Mutable data holder for a jackpot value and a coin size, both nullable Longs, set and read
 * through plain accessors with no checks, plus a debug string kept out of GWT client builds.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

public class JackpotUpdates implements IData {

	private Long jackpot;
	private Long coinSize;

	public Long getCoinSize() {
		return coinSize;
	}

	public Long getJackpot() {
		return jackpot;
	}

	public void setCoinSize(Long coinSize) {
		this.coinSize = coinSize;
	}

	public void setJackpot(Long jackpot) {
		this.jackpot = jackpot;
	}

	/**
	 * Prints coinSize before jackpot, the reverse of the field order, and shows unset fields as
	 * null.
	 */
	@GwtIncompatible
	@Override
	public String toString() {
		return "JackpotUpdates [coinSize=" + coinSize + ", jackpot=" + jackpot + "]";
	}
}
