/*
 * Describes how session timers are configured, adding timer periods, activation periods, allowed
 * actions, an accumulation setting, a default timer period and an extend switch to the inherited
 * configuration state. Every member only stores or returns a field.
 */
package com.bralevo.ums.common.types.responsiblegaming.response.pojo;

import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class SessionTimerConfigurationItemData extends ConfigurationItemData implements IData {

	private static final long	serialVersionUID	= 1L;

	/**
	 * Timer periods are Long values, while activation periods and actions are strings. The two
	 * period lists are independent, and nothing here links one to the other.
	 */
	private List<Long> availableTimerPeriods;
	private List<String> availableActivationPeriods;
	private List<String> availableActions;
	/**
	 * A free-form string that this class does not interpret.
	 */
	private String accumulation;
	/**
	 * The default timer period is not required to appear in availableTimerPeriods.
	 */
	private Long defaultTimerPeriod;
	/**
	 * A boxed Boolean, so null, true and false are three different states.
	 */
	private Boolean limitExtend;
	
	public String getAccumulation() {
		return accumulation;
	}
	
	public List<String> getAvailableActions() {
		return availableActions;
	}
	
	public List<String> getAvailableActivationPeriods() {
		return availableActivationPeriods;
	}
	
	public List<Long> getAvailableTimerPeriods() {
		return availableTimerPeriods;
	}
	
	public Long getDefaultTimerPeriod() {
		return defaultTimerPeriod;
	}
	
	public Boolean getLimitExtend() {
		return limitExtend;
	}
	
	public void setAccumulation(String accumulation) {
		this.accumulation = accumulation;
	}
	
	public void setAvailableActions(List<String> availableActions) {
		this.availableActions = availableActions;
	}
	
	public void setAvailableActivationPeriods(List<String> availableActivationPeriods) {
		this.availableActivationPeriods = availableActivationPeriods;
	}
	
	/**
	 * Holds the caller's list itself, so later changes to it are visible through the getter.
	 */
	public void setAvailableTimerPeriods(List<Long> availableTimerPeriods) {
		this.availableTimerPeriods = availableTimerPeriods;
	}
	
	public void setDefaultTimerPeriod(Long defaultTimerPeriod) {
		this.defaultTimerPeriod = defaultTimerPeriod;
	}
	
	public void setLimitExtend(Boolean limitExtend) {
		this.limitExtend = limitExtend;
	}

	/**
	 * Prints only the fields declared here, in declaration order. Inherited fields are left out.
	 */
	@Override
	public String toString() {
		return "SessionTimerConfigurationItemData [availableTimerPeriods=" + availableTimerPeriods + ", availableActivationPeriods=" + availableActivationPeriods + ", availableActions="
				+ availableActions + ", accumulation=" + accumulation + ", defaultTimerPeriod=" + defaultTimerPeriod + ", limitExtend=" + limitExtend + "]";
	}
	
}
