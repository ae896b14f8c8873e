/*
 * Holds the login-limit configuration: primitive flags saying which kinds of login limit are
 * offered and whether they are mandatory or may be skipped, Long default and maximum values for
 * daily, weekly and monthly periods, and an Integer mandatory amount. Each method other than
 * toString is a plain getter or setter with no checks or derived values, so the relationships
 * between defaults, maximums and flags are left to callers. toString lists all fifteen own fields
 * in declaration order.
 */
package com.bralevo.ums.common.types.responsiblegaming.response.pojo;

import com.bralevo.core.common.types.api.IData;

public class LoginLimitsConfigurationItemData extends ConfigurationItemData
		implements IData {
	private static final long serialVersionUID = 3746533226010042822L;
	/**
	 * Only the monthly period has a Count flag; daily and weekly have Time flags only, while
	 * monthly has both.
	 */
	private boolean monthlyLoginCount;
	private boolean dailyLoginTime;
	private boolean timeOutPeriodAfterLogout;
	private boolean weeklyLoginTime;
	private boolean monthlyLoginTime;
	/**
	 * Primitive flags default to false when unset, so an absent value cannot be told apart from an
	 * explicit false.
	 */
	private boolean loginTimeLimitsMandatory;
	/**
	 * These limits are Long, while BetLimitConfigurationItemData keeps its limits as strings; a
	 * missing value is null, and unboxing it throws NullPointerException.
	 */
	private Long dailyDefaultLimit;
	private Long weeklyDefaultLimit;
	private Long monthlyDefaultLimit;
	private boolean noLimitsAllowed;
	/**
	 * No check keeps a default at or below its maximum; for example, a dailyDefaultLimit of 120
	 * with a dailyMaximumLimit of 60 is stored unchanged.
	 */
	private Long dailyMaximumLimit;
	private Long weeklyMaximumLimit;
	private Long monthlyMaximumLimit;
	/**
	 * An Integer, unlike the Long limits, so assigning a long value here needs an explicit
	 * narrowing conversion.
	 */
	private Integer mandatoryLoginTimeLimitAmount;
	private boolean confirmationNeeded;

	public Long getDailyDefaultLimit() {
		return this.dailyDefaultLimit;
	}

	public Long getDailyMaximumLimit() {
		return this.dailyMaximumLimit;
	}

	public Integer getMandatoryLoginTimeLimitAmount() {
		return this.mandatoryLoginTimeLimitAmount;
	}

	public Long getMonthlyDefaultLimit() {
		return this.monthlyDefaultLimit;
	}

	public Long getMonthlyMaximumLimit() {
		return this.monthlyMaximumLimit;
	}

	public Long getWeeklyDefaultLimit() {
		return this.weeklyDefaultLimit;
	}

	public Long getWeeklyMaximumLimit() {
		return this.weeklyMaximumLimit;
	}

	public boolean isConfirmationNeeded() {
		return this.confirmationNeeded;
	}

	/**
	 * The is-prefix getters mark boolean properties for JavaBeans-based tooling; these exact names
	 * must stay for those properties to be found.
	 */
	public boolean isDailyLoginTime() {
		return this.dailyLoginTime;
	}

	public boolean isLoginTimeLimitsMandatory() {
		return this.loginTimeLimitsMandatory;
	}

	public boolean isMonthlyLoginCount() {
		return this.monthlyLoginCount;
	}

	public boolean isMonthlyLoginTime() {
		return this.monthlyLoginTime;
	}

	public boolean isNoLimitsAllowed() {
		return this.noLimitsAllowed;
	}

	public boolean isTimeOutPeriodAfterLogout() {
		return this.timeOutPeriodAfterLogout;
	}

	public boolean isWeeklyLoginTime() {
		return this.weeklyLoginTime;
	}

	public void setConfirmationNeeded(boolean confirmationNeeded) {
		this.confirmationNeeded = confirmationNeeded;
	}

	public void setDailyDefaultLimit(Long dailyDefaultLimit) {
		this.dailyDefaultLimit = dailyDefaultLimit;
	}

	public void setDailyLoginTime(boolean dailyLoginTime) {
		this.dailyLoginTime = dailyLoginTime;
	}

	public void setDailyMaximumLimit(Long dailyMaximumLimit) {
		this.dailyMaximumLimit = dailyMaximumLimit;
	}

	public void setLoginTimeLimitsMandatory(boolean loginTimeLimitsMandatory) {
		this.loginTimeLimitsMandatory = loginTimeLimitsMandatory;
	}

	/**
	 * Stores the Integer as given, null included.
	 */
	public void setMandatoryLoginTimeLimitAmount(
			Integer mandatoryLoginTimeLimitAmount) {
		this.mandatoryLoginTimeLimitAmount = mandatoryLoginTimeLimitAmount;
	}

	public void setMonthlyDefaultLimit(Long monthlyDefaultLimit) {
		this.monthlyDefaultLimit = monthlyDefaultLimit;
	}

	public void setMonthlyLoginCount(boolean monthlyLoginCount) {
		this.monthlyLoginCount = monthlyLoginCount;
	}

	public void setMonthlyLoginTime(boolean monthlyLoginTime) {
		this.monthlyLoginTime = monthlyLoginTime;
	}

	public void setMonthlyMaximumLimit(Long monthlyMaximumLimit) {
		this.monthlyMaximumLimit = monthlyMaximumLimit;
	}

	public void setNoLimitsAllowed(boolean noLimitsAllowed) {
		this.noLimitsAllowed = noLimitsAllowed;
	}

	public void setTimeOutPeriodAfterLogout(boolean timeOutPeriodAfterLogout) {
		this.timeOutPeriodAfterLogout = timeOutPeriodAfterLogout;
	}

	public void setWeeklyDefaultLimit(Long weeklyDefaultLimit) {
		this.weeklyDefaultLimit = weeklyDefaultLimit;
	}

	public void setWeeklyLoginTime(boolean weeklyLoginTime) {
		this.weeklyLoginTime = weeklyLoginTime;
	}

	public void setWeeklyMaximumLimit(Long weeklyMaximumLimit) {
		this.weeklyMaximumLimit = weeklyMaximumLimit;
	}

	/**
	 * Boxed fields print null when unset and primitive flags print false; for example, a fresh
	 * instance begins with "monthlyLoginCount=false" and shows "dailyDefaultLimit=null".
	 */
	public String toString() {
		return "LoginLimitsConfigurationItemData [monthlyLoginCount="
				+ this.monthlyLoginCount + ", dailyLoginTime="
				+ this.dailyLoginTime + ", timeOutPeriodAfterLogout="
				+ this.timeOutPeriodAfterLogout + ", weeklyLoginTime="
				+ this.weeklyLoginTime + ", monthlyLoginTime="
				+ this.monthlyLoginTime + ", loginTimeLimitsMandatory="
				+ this.loginTimeLimitsMandatory + ", dailyDefaultLimit="
				+ this.dailyDefaultLimit + ", weeklyDefaultLimit="
				+ this.weeklyDefaultLimit + ", monthlyDefaultLimit="
				+ this.monthlyDefaultLimit + ", noLimitsAllowed="
				+ this.noLimitsAllowed + ", dailyMaximumLimit="
				+ this.dailyMaximumLimit + ", weeklyMaximumLimit="
				+ this.weeklyMaximumLimit + ", monthlyMaximumLimit="
				+ this.monthlyMaximumLimit + ", mandatoryLoginTimeLimitAmount="
				+ this.mandatoryLoginTimeLimitAmount + ", confirmationNeeded="
				+ this.confirmationNeeded + "]";
	}
}
