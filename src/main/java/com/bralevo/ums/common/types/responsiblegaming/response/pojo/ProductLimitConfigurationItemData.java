/*
 * Describes how product limits are configured, adding limit switches, allowed periods, a pending
 * period and the selectable limit groups to the state inherited from ConfigurationItemData. Values
 * go in through setters and come out unchanged through getters, with no validation.
 */
package com.bralevo.ums.common.types.responsiblegaming.response.pojo;

import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class ProductLimitConfigurationItemData extends ConfigurationItemData implements IData {

	private static final long serialVersionUID = 1L;

	/**
	 * Periods here are Integer elements, unlike the Long periods used by the loss-limit
	 * configuration.
	 */
	private List<Integer> availablePeriods;
	/**
	 * The primitive flags default to false when never set.
	 */
	private boolean limitEnabled;
	private boolean noLimitsAllowed;
	private boolean mandatory;
	/**
	 * A boxed value, so null means no pending period was supplied, which is distinct from zero.
	 */
	private Integer pendingPeriod;
	/**
	 * Each group is a LimitGroupData element, and the list is held by reference.
	 */
	private List<LimitGroupData> availableGroups;
	
	public List<LimitGroupData> getAvailableGroups() {
		return availableGroups;
	}
	public List<Integer> getAvailablePeriods() {
		return availablePeriods;
	}
	public Integer getPendingPeriod() {
		return pendingPeriod;
	}
	public boolean isLimitEnabled() {
		return limitEnabled;
	}
	public boolean isMandatory() {
		return mandatory;
	}
	public boolean isNoLimitsAllowed() {
		return noLimitsAllowed;
	}
	public void setAvailableGroups(List<LimitGroupData> availableGroups) {
		this.availableGroups = availableGroups;
	}
	public void setAvailablePeriods(List<Integer> availablePeriods) {
		this.availablePeriods = availablePeriods;
	}
	public void setLimitEnabled(boolean limitEnabled) {
		this.limitEnabled = limitEnabled;
	}
	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}
	public void setNoLimitsAllowed(boolean noLimitsAllowed) {
		this.noLimitsAllowed = noLimitsAllowed;
	}
	public void setPendingPeriod(Integer pendingPeriod) {
		this.pendingPeriod = pendingPeriod;
	}
	
	/**
	 * Nests each group's own toString inside the list output. Fields inherited from
	 * ConfigurationItemData are not included.
	 */
	@Override
	public String toString() {
		return "ProductLimitConfigurationItemData [availablePeriods=" + availablePeriods + ", limitEnabled=" + limitEnabled + ", noLimitsAllowed=" + noLimitsAllowed + ", mandatory=" + mandatory
				+ ", pendingPeriod=" + pendingPeriod + ", availableGroups=" + availableGroups + "]";
	}
	
}
