/*
 * Extends AbstractCasinoGameInfo with three balances: monetary and fun as Double, and fsbBalance
 * as Integer. Each is a nullable field behind a plain getter and setter.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

public class GetBonusesByContextInfo extends AbstractCasinoGameInfo {
	private Double monetaryBalance;
	private Double funBalance;
	/**
	 * Integer, unlike the other two balances, so it holds only whole numbers.
	 */
	private Integer fsbBalance;

    public GetBonusesByContextInfo() {
    }

	public Integer getFsbBalance() {
		return fsbBalance;
	}

	public Double getFunBalance() {
		return funBalance;
	}

	public Double getMonetaryBalance() {
		return monetaryBalance;
	}

	public void setFsbBalance(Integer fsbBalance) {
		this.fsbBalance = fsbBalance;
	}

	public void setFunBalance(Double funBalance) {
		this.funBalance = funBalance;
	}

	public void setMonetaryBalance(Double monetaryBalance) {
		this.monetaryBalance = monetaryBalance;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		// The three balances print before the inherited state.
		return "GetBonusesByContextInfo[monetaryBalance=" + monetaryBalance + ", funBalance="
			+ funBalance + ", fsbBalance=" + fsbBalance + ", " + super.toString() + ']';
	}
}
