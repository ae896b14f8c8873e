/*
 * Pairs a money amount with a period label as a mutable bean; toString prints the period first, so
 * a fresh instance gives "DepositLimit [timePeriod=null, amount=null]".
 */
package com.bralevo.ums.common.types.responsiblegaming.response.pojo;

import com.bralevo.core.common.types.api.IData;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

public class DepositLimit implements IData {
	/**
	 * Held by reference; the setter keeps the caller's OGPMoneyInfo object.
	 */
	private OGPMoneyInfo amount;
	private String timePeriod;

	public OGPMoneyInfo getAmount() {
		return this.amount;
	}

	public String getTimePeriod() {
		return this.timePeriod;
	}

	public void setAmount(OGPMoneyInfo amount) {
		this.amount = amount;
	}

	public void setTimePeriod(String timePeriod) {
		this.timePeriod = timePeriod;
	}

	public String toString() {
		return "DepositLimit [timePeriod=" + this.timePeriod + ", amount="
				+ this.amount + "]";
	}
}
