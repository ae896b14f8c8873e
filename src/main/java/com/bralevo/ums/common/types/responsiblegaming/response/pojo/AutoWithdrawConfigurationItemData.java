/*
 * Holds the auto-withdraw settings as a mutable bean on top of ConfigurationItemData: each field
 * is written and read through a plain setter and getter pair with no checks, and toString prints
 * the five fields declared here.
 */
package com.bralevo.ums.common.types.responsiblegaming.response.pojo;

import com.bralevo.core.common.types.api.IData;

public class AutoWithdrawConfigurationItemData extends ConfigurationItemData
		implements IData {
	private static final long serialVersionUID = -4407670485319599809L;
	/**
	 * Boxed rather than primitive, so an unset flag reads as null, and unboxing it in a condition
	 * throws NullPointerException.
	 */
	private Boolean enabled;
	private Boolean mandatory;
	private Integer limitIncreaseDelay;
	/**
	 * Kept as text; nothing here parses this value or compares it with minWithdrawAmount.
	 */
	private String minLimitValue;
	private String minWithdrawAmount;

	public Boolean getEnabled() {
		return this.enabled;
	}

	public Integer getLimitIncreaseDelay() {
		return this.limitIncreaseDelay;
	}

	public Boolean getMandatory() {
		return this.mandatory;
	}

	public String getMinLimitValue() {
		return this.minLimitValue;
	}

	public String getMinWithdrawAmount() {
		return this.minWithdrawAmount;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public void setLimitIncreaseDelay(Integer limitIncreaseDelay) {
		this.limitIncreaseDelay = limitIncreaseDelay;
	}

	public void setMandatory(Boolean mandatory) {
		this.mandatory = mandatory;
	}

	public void setMinLimitValue(String minLimitValue) {
		this.minLimitValue = minLimitValue;
	}

	public void setMinWithdrawAmount(String minWithdrawAmount) {
		this.minWithdrawAmount = minWithdrawAmount;
	}

	/**
	 * Prints only this class's own fields; nothing inherited from ConfigurationItemData appears.
	 */
	public String toString() {
		return "AutoWithdrawConfigurationItemData [enabled=" + this.enabled
				+ ", mandatory=" + this.mandatory + ", limitIncreaseDelay="
				+ this.limitIncreaseDelay + ", minLimitValue="
				+ this.minLimitValue + ", minWithdrawAmount="
				+ this.minWithdrawAmount + "]";
	}
}
