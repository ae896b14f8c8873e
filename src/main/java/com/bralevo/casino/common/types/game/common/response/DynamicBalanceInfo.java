/*
 * One balance in a wallet that can hold several, pairing a money value with a string that names
 * its balance type.
 */
package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

/**
 * Balance object for multi-balance wallet. Contains OGPMoney object.
 *
 */
public class DynamicBalanceInfo implements IInfo{
	private OGPMoneyInfo balance;
	private String balanceType;

	/**
	 * Leaves both fields null until the setters are called, while the two-argument form fills both
	 * at once.
	 */
	public DynamicBalanceInfo() {}
	public DynamicBalanceInfo(final OGPMoneyInfo balance, final String balanceType) {
		this.balance = balance;
		this.balanceType = balanceType;
	}
	public OGPMoneyInfo getBalance() {
		return balance;
	}
	public String getBalanceType() {
		return balanceType;
	}
	public void setBalance(OGPMoneyInfo balance) {
		this.balance = balance;
	}
	public void setBalanceType(String balanceType) {
		this.balanceType = balanceType;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		return "DynamicBalanceInfo [balance=" + balance + ", balanceType=" + balanceType + "]";
	}
}
