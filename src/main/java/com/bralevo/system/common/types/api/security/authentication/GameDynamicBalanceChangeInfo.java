/*
 * Mutable holder for a balance change notice carrying a balance and a delta in cents, a currency
 * and an integer balance type, each set and read through plain accessors.
 */
package com.bralevo.system.common.types.api.security.authentication;

import com.bralevo.core.common.types.api.IInfo;

public class GameDynamicBalanceChangeInfo implements IInfo {
	/**
	 * Boxed Long, so it stays null until set, and unboxing an unset value into a long throws
	 * NullPointerException.
	 */
	private Long balanceInCents;
	
	private String currency;
	
	/**
	 * Boxed like the balance, so the same null rule holds.
	 */
	private Long deltaBalanceInCents;
	
	/**
	 * Nullable Integer; callers comparing it to an int must check for null first.
	 */
	private Integer typeBalance;
	
	public Long getBalanceInCents() {
		return balanceInCents;
	}
	
	public String getCurrency() {
		return currency;
	}
	
	public Long getDeltaBalanceInCents() {
		return deltaBalanceInCents;
	}
	
	public Integer getTypeBalance() {
		return typeBalance;
	}
	
	public void setBalanceInCents(Long balanceInCents) {
		this.balanceInCents = balanceInCents;
	}
	
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	
	public void setDeltaBalanceInCents(Long deltaBalanceInCents) {
		this.deltaBalanceInCents = deltaBalanceInCents;
	}
	
	public void setTypeBalance(Integer typeBalance) {
		this.typeBalance = typeBalance;
	}

	/**
	 * Prints the type first, a different order from the field declarations.
	 */
	public String toString() {
		return "GameDynamicBalanceChangeInfo [typeBalance=" + typeBalance + ", currency=" + currency
				+ ", balanceInCents=" + balanceInCents + ", deltaBalanceInCents=" + deltaBalanceInCents + "]";
	}

}
