/*
 * Carries the same period and amount as DepositLimit plus a confirmation value, start and reset
 * dates and a remaining limit. It is a separate class rather than a subclass, so code that takes
 * one type does not accept the other.
 */
package com.bralevo.ums.common.types.responsiblegaming.response.pojo;

import com.bralevo.core.common.types.api.IData;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

public class DepositLimitNew implements IData {
	private static final long serialVersionUID = 1L;
	private String timePeriod;
	private OGPMoneyInfo amount;
	/**
	 * A Long, not a boolean like the confirmationNeeded flags elsewhere, so it holds a number and
	 * can be null.
	 */
	private Long confirmationNeeded;
	/**
	 * Dates are kept as strings; no format is enforced or parsed here.
	 */
	private String startDate;
	private String resetDate;
	/**
	 * Stored independently of amount; nothing here derives it from amount or checks that it stays
	 * below it.
	 */
	private OGPMoneyInfo remainingLimit;

	public OGPMoneyInfo getAmount() {
		return this.amount;
	}

	public Long getConfirmationNeeded() {
		return this.confirmationNeeded;
	}

	public OGPMoneyInfo getRemainingLimit() {
		return this.remainingLimit;
	}

	public String getResetDate() {
		return this.resetDate;
	}

	public String getStartDate() {
		return this.startDate;
	}

	public String getTimePeriod() {
		return this.timePeriod;
	}

	public void setAmount(OGPMoneyInfo amount) {
		this.amount = amount;
	}

	public void setConfirmationNeeded(Long confirmationNeeded) {
		this.confirmationNeeded = confirmationNeeded;
	}

	public void setRemainingLimit(OGPMoneyInfo remainingLimit) {
		this.remainingLimit = remainingLimit;
	}

	public void setResetDate(String resetDate) {
		this.resetDate = resetDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setTimePeriod(String timePeriod) {
		this.timePeriod = timePeriod;
	}

	public String toString() {
		return "DepositLimitNew [timePeriod=" + this.timePeriod + ", amount="
				+ this.amount + ", confirmationNeeded="
				+ this.confirmationNeeded
				+ ", startDate=" + this.startDate + ", resetDate="
				+ this.resetDate + ", remainingLimit=" + this.remainingLimit
				+ "]";
	}
}
