/*
 * Describes how loss limits are configured, adding its own switches, allowed periods and default
 * amounts on top of the shared state inherited from ConfigurationItemData. Callers set each value
 * through a setter and read it back through the matching getter. No method validates a value or
 * derives one value from another. The default limits and predefined limits are held as strings, so
 * any conversion to numbers happens outside this class.
 */
package com.bralevo.ums.common.types.responsiblegaming.response.pojo;

import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class LossLimitConfigurationItemData extends ConfigurationItemData implements IData {

	/**
	 * Serialization version for this type. It is separate from whatever version the superclass
	 * declares.
	 */
	private static final long	    serialVersionUID	= 1L;

	/**
	 * Period values are held as Long elements and are not checked here for ordering, duplicates or
	 * sign.
	 */
	private List<Long> availablePeriods;
	/**
	 * These flags are primitive booleans, so a flag that was never set reads as false, the same as
	 * one explicitly set to false.
	 */
	private boolean lossLimitEnabled;
	private boolean noLimitsAllowed;
	private boolean mandatory;
	
	/**
	 * Predefined limits and predefinedType are plain strings, and nothing here ties the entries of
	 * the list to the type value.
	 */
	private List<String> predefinedLimits;
	private String predefinedType;
	/**
	 * Each default limit is a string that stays null until set, and it is not parsed, so a value
	 * such as "100" is neither checked nor bounded here.
	 */
	private String sessionDefaultLimit;
	private String dailyDefaultLimit;
	private String weeklyDefaultLimit;
	private String monthlyDefaultLimit;
	private boolean confirmationNeeded;
	
	public List<Long> getAvailablePeriods() {
		return availablePeriods;
	}
	public String getDailyDefaultLimit() {
		return dailyDefaultLimit;
	}
	public String getMonthlyDefaultLimit() {
		return monthlyDefaultLimit;
	}
	public List<String> getPredefinedLimits() {
		return predefinedLimits;
	}
	public String getPredefinedType() {
		return predefinedType;
	}
	public String getSessionDefaultLimit() {
		return sessionDefaultLimit;
	}
	public String getWeeklyDefaultLimit() {
		return weeklyDefaultLimit;
	}
	public boolean isConfirmationNeeded() {
		return confirmationNeeded;
	}
	public boolean isLossLimitEnabled() {
		return lossLimitEnabled;
	}
	public boolean isMandatory() {
		return mandatory;
	}
	public boolean isNoLimitsAllowed() {
		return noLimitsAllowed;
	}
	/**
	 * Stores the caller's list itself rather than a copy, so later changes to that list show
	 * through getAvailablePeriods.
	 */
	public void setAvailablePeriods(List<Long> availablePeriods) {
		this.availablePeriods = availablePeriods;
	}
	public void setConfirmationNeeded(boolean confirmationNeeded) {
		this.confirmationNeeded = confirmationNeeded;
	}
	public void setDailyDefaultLimit(String dailyDefaultLimit) {
		this.dailyDefaultLimit = dailyDefaultLimit;
	}
	public void setLossLimitEnabled(boolean lossLimitEnabled) {
		this.lossLimitEnabled = lossLimitEnabled;
	}
	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}
	public void setMonthlyDefaultLimit(String monthlyDefaultLimit) {
		this.monthlyDefaultLimit = monthlyDefaultLimit;
	}
	public void setNoLimitsAllowed(boolean noLimitsAllowed) {
		this.noLimitsAllowed = noLimitsAllowed;
	}
	public void setPredefinedLimits(List<String> predefinedLimits) {
		this.predefinedLimits = predefinedLimits;
	}
	public void setPredefinedType(String predefinedType) {
		this.predefinedType = predefinedType;
	}
	public void setSessionDefaultLimit(String sessionDefaultLimit) {
		this.sessionDefaultLimit = sessionDefaultLimit;
	}
	public void setWeeklyDefaultLimit(String weeklyDefaultLimit) {
		this.weeklyDefaultLimit = weeklyDefaultLimit;
	}
	/**
	 * Lists only the fields declared in this class, so state inherited from ConfigurationItemData
	 * does not appear in the output.
	 */
	@Override
	public String toString() {
		return "LossLimitConfigurationItemData [availablePeriods=" + availablePeriods + ", lossLimitEnabled=" + lossLimitEnabled + ", noLimitsAllowed=" + noLimitsAllowed + ", mandatory="
				+ mandatory + ", predefinedLimits=" + predefinedLimits + ", predefinedType=" + predefinedType + ", sessionDefaultLimit=" + sessionDefaultLimit + ", dailyDefaultLimit="
				+ dailyDefaultLimit + ", weeklyDefaultLimit=" + weeklyDefaultLimit + ", monthlyDefaultLimit=" + monthlyDefaultLimit + ", confirmationNeeded=" + confirmationNeeded + "]";
	}
	
}
