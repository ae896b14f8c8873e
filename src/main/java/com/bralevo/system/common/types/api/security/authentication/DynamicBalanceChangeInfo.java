package com.bralevo.system.common.types.api.security.authentication;

import com.bralevo.core.common.types.api.IInfo;

/**
 * The Class DynamicBalanceChangeInfo.
 */
public class DynamicBalanceChangeInfo implements IInfo {
	
	/** The balance in cents. */
	private Long balanceInCents;
	
	/** The currency. */
	private String currency;
	
	/** The delta balance in cents. */
	private Long deltaBalanceInCents;
	
	/** The type balance. */
	private Integer typeBalance;
	
	/**
	 * Gets the balance in cents.
	 * 
	 * @return the balance in cents
	 */
	public Long getBalanceInCents() {
		// Boxed, so null marks a balance that was not sent, apart from a zero balance.
		return balanceInCents;
	}
	
	/**
	 * Gets the currency.
	 * 
	 * @return the currency
	 */
	public String getCurrency() {
		return currency;
	}
	
	/**
	 * Gets the delta balance in cents.
	 * 
	 * @return the delta balance in cents
	 */
	public Long getDeltaBalanceInCents() {
		// Boxed like the balance; null means no delta was supplied.
		return deltaBalanceInCents;
	}
	
	/**
	 * Gets the type balance.
	 * 
	 * @return the type balance
	 */
	public Integer getTypeBalance() {
		// Boxed Integer; null means no balance type was given, and unboxing it would throw
		// NullPointerException.
		return typeBalance;
	}
	
	/**
	 * Sets the balance in cents.
	 * 
	 * @param balanceInCents the new balance in cents
	 */
	public void setBalanceInCents(Long balanceInCents) {
		this.balanceInCents = balanceInCents;
	}
	
	/**
	 * Sets the currency.
	 * 
	 * @param currency the new currency
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	
	/**
	 * Sets the delta balance in cents.
	 * 
	 * @param deltaBalanceInCents the new delta balance in cents
	 */
	public void setDeltaBalanceInCents(Long deltaBalanceInCents) {
		this.deltaBalanceInCents = deltaBalanceInCents;
	}
	
	/**
	 * Sets the type balance.
	 * 
	 * @param typeBalance the new type balance
	 */
	public void setTypeBalance(Integer typeBalance) {
		this.typeBalance = typeBalance;
	}

	@Override
	public String toString() {
		// The label printed is DynamicBalanceChangeNotification, not the class name, so log
		// searches should use that label.
		return "DynamicBalanceChangeNotification [typeBalance=" + typeBalance + ", currency=" + currency
				+ ", balanceInCents=" + balanceInCents + ", deltaBalanceInCents=" + deltaBalanceInCents + "]";
	}

}
