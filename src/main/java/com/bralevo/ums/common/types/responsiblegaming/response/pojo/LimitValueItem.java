/*
 * Carries one configured limit with its remaining amount, mandatory flag, group code and name,
 * client type, and end and reset dates, as a mutable bean with no validation.
 */
package com.bralevo.ums.common.types.responsiblegaming.response.pojo;

import com.bralevo.core.common.types.api.IData;

public class LimitValueItem implements IData {
	private static final long serialVersionUID = 1L;
	/**
	 * Both limit values are strings; remainingLimit is not computed from configuredLimit here, so
	 * the two stay consistent only if whoever calls the setters keeps them so.
	 */
	private String configuredLimit;
	private String remainingLimit;
	/**
	 * Boxed Boolean: an unset value reads as null, and unboxing it throws NullPointerException.
	 */
	private Boolean mandatory;
	private String groupCode;
	private String groupName;
	private String clientType;
	/**
	 * endDate and resetDate are independent strings; nothing here orders or parses them.
	 */
	private String endDate;
	private String resetDate;

	public String getClientType() {
		return this.clientType;
	}

	public String getConfiguredLimit() {
		return this.configuredLimit;
	}

	public String getEndDate() {
		return this.endDate;
	}

	public String getGroupCode() {
		return this.groupCode;
	}

	public String getGroupName() {
		return this.groupName;
	}

	public Boolean getMandatory() {
		return this.mandatory;
	}

	public String getRemainingLimit() {
		return this.remainingLimit;
	}

	public String getResetDate() {
		return this.resetDate;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public void setConfiguredLimit(String configuredLimit) {
		this.configuredLimit = configuredLimit;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setMandatory(Boolean mandatory) {
		this.mandatory = mandatory;
	}

	public void setRemainingLimit(String remainingLimit) {
		this.remainingLimit = remainingLimit;
	}

	public void setResetDate(String resetDate) {
		this.resetDate = resetDate;
	}

	/**
	 * Prints the fields in declaration order; unset ones appear as null.
	 */
	public String toString() {
		return "LimitValueItem [configuredLimit=" + this.configuredLimit
				+ ", remainingLimit=" + this.remainingLimit + ", mandatory="
				+ this.mandatory + ", groupCode=" + this.groupCode
				+ ", groupName=" + this.groupName + ", clientType="
				+ this.clientType
				+ ", endDate=" + this.endDate + ", resetDate=" + this.resetDate
				+ "]";
	}
}
