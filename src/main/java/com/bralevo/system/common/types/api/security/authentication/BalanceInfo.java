/*
 * Mutable holder for a balance report made of a total balance, the change applied, a currency and
 * a client type, all set through setters and read back through getters.
 */
package com.bralevo.system.common.types.api.security.authentication;

import com.bralevo.core.common.types.api.IInfo;

public class BalanceInfo implements IInfo {
	private String clientType;

	/**
	 * Primitive long, so it reads 0 rather than null if never set, and an unset total cannot be
	 * told apart from a real zero.
	 */
	private long totalBalance;

	private String currency;

	/**
	 * Also a primitive long that defaults to 0 when unset.
	 */
	private long balanceChange;

	public long getBalanceChange() {
		return balanceChange;
	}

	public String getClientType() {
		return clientType;
	}

	public String getCurrency() {
		return currency;
	}

	public long getTotalBalance() {
		return totalBalance;
	}

	public void setBalanceChange(long balanceChange) {
		this.balanceChange = balanceChange;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setTotalBalance(long totalBalance) {
		this.totalBalance = totalBalance;
	}

	public String toString() {
		return "BalanceInfo [clientType=" + clientType + ", totalBalance=" + totalBalance + ", currency=" + currency
				+ ", balanceChange=" + balanceChange + "]";
	}
}
