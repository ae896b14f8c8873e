/*
 * Carries the bet-limit configuration: whether limits are on, mandatory or may be skipped, which
 * periods and predefined values are offered, and default and maximum limits per period. It is a
 * plain mutable bean whose setters store values unchecked and whose getters hand them back, so any
 * rule linking defaults to maximums is left to callers.
 */
package com.bralevo.ums.common.types.responsiblegaming.response.pojo;

import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class BetLimitConfigurationItemData extends ConfigurationItemData
		implements IData {
	private static final long serialVersionUID = -7716497063922567626L;
	/**
	 * The setter stores the caller's list reference and the getter returns that same list, so a
	 * change made through either list alters this object; null stays null.
	 */
	private List<Long> availablePeriods;
	/**
	 * Primitive booleans default to false when never set, unlike the boxed flags in
	 * AutoWithdrawConfigurationItemData.
	 */
	private boolean betLimitEnabled;
	private boolean noLimitsAllowed;
	private boolean mandatory;
	/**
	 * The values are strings; predefinedType sits beside them, but nothing here ties the two
	 * together.
	 */
	private List<String> predefinedLimits;
	private String predefinedType;
	/**
	 * Limit amounts are strings, so an ordering such as default not above maximum is not checked;
	 * for example, a daily default of "500" with a daily maximum of "100" is stored as given.
	 */
	private String sessionDefaultLimit;
	private String dailyDefaultLimit;
	private String weeklyDefaultLimit;
	private String monthlyDefaultLimit;
	/**
	 * Maximum limits exist only for daily, weekly and monthly; there is no session maximum to
	 * match sessionDefaultLimit.
	 */
	private String dailyMaximumLimit;
	private String weeklyMaximumLimit;
	private String monthlyMaximumLimit;
	private boolean confirmationNeeded;

	public List<Long> getAvailablePeriods() {
		return this.availablePeriods;
	}

	public String getDailyDefaultLimit() {
		return this.dailyDefaultLimit;
	}

	public String getDailyMaximumLimit() {
		return this.dailyMaximumLimit;
	}

	public String getMonthlyDefaultLimit() {
		return this.monthlyDefaultLimit;
	}

	public String getMonthlyMaximumLimit() {
		return this.monthlyMaximumLimit;
	}

	public List<String> getPredefinedLimits() {
		return this.predefinedLimits;
	}

	public String getPredefinedType() {
		return this.predefinedType;
	}

	public String getSessionDefaultLimit() {
		return this.sessionDefaultLimit;
	}

	public String getWeeklyDefaultLimit() {
		return this.weeklyDefaultLimit;
	}

	public String getWeeklyMaximumLimit() {
		return this.weeklyMaximumLimit;
	}

	/**
	 * Boolean properties use the is-prefix, so JavaBeans-based tooling sees this property as
	 * betLimitEnabled; renaming the getter changes that name.
	 */
	public boolean isBetLimitEnabled() {
		return this.betLimitEnabled;
	}

	public boolean isConfirmationNeeded() {
		return this.confirmationNeeded;
	}

	public boolean isMandatory() {
		return this.mandatory;
	}

	public boolean isNoLimitsAllowed() {
		return this.noLimitsAllowed;
	}

	public void setAvailablePeriods(List<Long> availablePeriods) {
		this.availablePeriods = availablePeriods;
	}

	public void setBetLimitEnabled(boolean betLimitEnabled) {
		this.betLimitEnabled = betLimitEnabled;
	}

	public void setConfirmationNeeded(boolean confirmationNeeded) {
		this.confirmationNeeded = confirmationNeeded;
	}

	public void setDailyDefaultLimit(String dailyDefaultLimit) {
		this.dailyDefaultLimit = dailyDefaultLimit;
	}

	public void setDailyMaximumLimit(String dailyMaximumLimit) {
		this.dailyMaximumLimit = dailyMaximumLimit;
	}

	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

	public void setMonthlyDefaultLimit(String monthlyDefaultLimit) {
		this.monthlyDefaultLimit = monthlyDefaultLimit;
	}

	public void setMonthlyMaximumLimit(String monthlyMaximumLimit) {
		this.monthlyMaximumLimit = monthlyMaximumLimit;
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

	public void setWeeklyMaximumLimit(String weeklyMaximumLimit) {
		this.weeklyMaximumLimit = weeklyMaximumLimit;
	}

	/**
	 * Concatenation prints unset references as null and unset booleans as false; for example, a
	 * fresh instance shows availablePeriods=null and betLimitEnabled=false.
	 */
	public String toString() {
		return "BetLimitConfigurationItemData [availablePeriods="
				+ this.availablePeriods + ", betLimitEnabled="
				+ this.betLimitEnabled + ", noLimitsAllowed="
				+ this.noLimitsAllowed + ", mandatory=" + this.mandatory
				+ ", predefinedLimits=" + this.predefinedLimits
				+ ", predefinedType=" + this.predefinedType
				+ ", sessionDefaultLimit=" + this.sessionDefaultLimit
				+ ", dailyDefaultLimit="
				+ this.dailyDefaultLimit + ", weeklyDefaultLimit="
				+ this.weeklyDefaultLimit + ", monthlyDefaultLimit="
				+ this.monthlyDefaultLimit + ", dailyMaximumLimit="
				+ this.dailyMaximumLimit + ", weeklyMaximumLimit="
				+ this.weeklyMaximumLimit + ", monthlyMaximumLimit="
				+ this.monthlyMaximumLimit + ", confirmationNeeded="
				+ this.confirmationNeeded + "]";
	}
}
