/*
 * Carries one player limit that applies to a list of products, holding a limit type, a time
 * period, a configured amount and a remaining amount. The money values are OGPMoneyInfo objects,
 * and the dates are strings. Every member is a direct field getter or setter with no checks.
 */
package com.bralevo.ums.common.types.responsiblegaming.response.pojo;

import com.bralevo.core.common.types.api.IData;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

import java.util.List;

public class PlayerProductLimit implements IData {

	private static final long	    serialVersionUID	= 1L;

	private List<String> products;
	private String type;
	private String timePeriod;
	/**
	 * The amount and the remaining limit are independent references. Nothing here computes one
	 * from the other or keeps the remaining value at or below the amount.
	 */
	private OGPMoneyInfo amount;
	private OGPMoneyInfo remainingLimit;
	/**
	 * The start, reset and end dates are unparsed strings, so their order and format are not
	 * enforced here.
	 */
	private String startDate;
	private String resetDate;
	private String endDate;
	
	public OGPMoneyInfo getAmount() {
		return amount;
	}
	public String getEndDate() {
		return endDate;
	}
	public List<String> getProducts() {
		return products;
	}
	public OGPMoneyInfo getRemainingLimit() {
		return remainingLimit;
	}
	public String getResetDate() {
		return resetDate;
	}
	public String getStartDate() {
		return startDate;
	}
	public String getTimePeriod() {
		return timePeriod;
	}
	public String getType() {
		return type;
	}
	public void setAmount(OGPMoneyInfo amount) {
		this.amount = amount;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	/**
	 * Keeps the caller's product list by reference, so changes made to it after this call are
	 * visible through getProducts.
	 */
	public void setProducts(List<String> products) {
		this.products = products;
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
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * The two money fields are rendered through OGPMoneyInfo's own toString, and a field that was
	 * never set prints as null.
	 */
	@Override
	public String toString() {
		return "PlayerProductLimit [products=" + products + ", type=" + type + ", timePeriod=" + timePeriod + ", amount=" + amount + ", remainingLimit=" + remainingLimit + ", startDate="
				+ startDate + ", resetDate=" + resetDate + ", endDate=" + endDate + "]";
	}
	
}
