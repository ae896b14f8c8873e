/*
 * Describes how timeouts are configured, adding allowed periods and switches for login, deposit
 * and betting to the inherited configuration state. It has plain accessors only.
 */
package com.bralevo.ums.common.types.responsiblegaming.response.pojo;

import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class TimeoutConfigurationItemData extends ConfigurationItemData implements IData {

	private static final long	    serialVersionUID	= 1L;

	/**
	 * Period values are held as Long elements and are not checked for order or duplicates.
	 */
	private List<Long> availablePeriods;
	/**
	 * Each of these three switches is a primitive boolean, so it reads as false unless it is set
	 * to true.
	 */
	private boolean loginEnabled;
	private boolean depositEnabled;
	private boolean betEnabled;
	
	public List<Long> getAvailablePeriods() {
		return availablePeriods;
	}
	
	public boolean isBetEnabled() {
		return betEnabled;
	}
	
	public boolean isDepositEnabled() {
		return depositEnabled;
	}
	
	public boolean isLoginEnabled() {
		return loginEnabled;
	}
	
	/**
	 * Stores the caller's list by reference.
	 */
	public void setAvailablePeriods(List<Long> availablePeriods) {
		this.availablePeriods = availablePeriods;
	}
	
	public void setBetEnabled(boolean betEnabled) {
		this.betEnabled = betEnabled;
	}
	
	public void setDepositEnabled(boolean depositEnabled) {
		this.depositEnabled = depositEnabled;
	}
	
	public void setLoginEnabled(boolean loginEnabled) {
		this.loginEnabled = loginEnabled;
	}

	/**
	 * Appends super.toString() after " super = ", so the inherited configuration state appears at
	 * the end of the output.
	 */
	@Override
	public String toString() {
		return "TimeoutConfigurationItemData [availablePeriods=" + availablePeriods + ", loginEnabled = " + loginEnabled + ", depositEnabled = " + depositEnabled + ", betEnabled = "
				+ betEnabled + ", super = " + super.toString() + "]";
	}
	
	
}
