/*
 * Result of one balance change: the amount moved and the balance left afterwards, both as money
 * objects, plus a string naming which balance was affected. It is a plain holder with getters and
 * setters, and nothing here checks that the two amounts agree or that the balance type is known.
 */
package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

/**
 * Balance change transaction result.
 */
public class BalanceChangeResultInfo implements IInfo {
	private OGPMoneyInfo amount;
	private OGPMoneyInfo balanceAfter;
	private String balanceType;
	public OGPMoneyInfo getAmount() {
		return amount;
	}
	public OGPMoneyInfo getBalanceAfter() {
		return balanceAfter;
	}
	public String getBalanceType() {
		return balanceType;
	}
	public void setAmount(OGPMoneyInfo amount) {
		this.amount = amount;
	}
	public void setBalanceAfter(OGPMoneyInfo balanceAfter) {
		this.balanceAfter = balanceAfter;
	}
	public void setBalanceType(String balanceType) {
		this.balanceType = balanceType;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		return "BalanceChangeResultInfo [balanceType=" + balanceType + ", amount=" + amount + ", balanceAfter="
				+ balanceAfter + "]";
	}
}
