/*
 * Describes how reality checks are configured, adding an enable switch, allowed periods, a default
 * period and a mandatory marker to the inherited configuration state. It has plain accessors only.
 */
package com.bralevo.ums.common.types.responsiblegaming.response.pojo;

import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class RealityCheckConfigurationItemData extends ConfigurationItemData implements IData {

	private static final long	    serialVersionUID	= 1L;

	/**
	 * A primitive flag, so it reads as false when never set.
	 */
	private boolean realityCheckEnabled;
	private List<Long> availablePeriods;
	/**
	 * A boxed Boolean with getter getIsMandatory and setter setIsMandatory, so bean tooling sees
	 * the property as isMandatory. Null leaves the value undetermined.
	 */
	private Boolean isMandatory;
	/**
	 * The default period is not checked against availablePeriods, so it may hold a value that is
	 * absent from that list.
	 */
	private Long defaultPeriod;
	
	public List<Long> getAvailablePeriods() {
		return availablePeriods;
	}
	
	public Long getDefaultPeriod() {
		return defaultPeriod;
	}
	
	public Boolean getIsMandatory() {
		return isMandatory;
	}
	
	public boolean isRealityCheckEnabled() {
		return realityCheckEnabled;
	}
	
	public void setAvailablePeriods(List<Long> availablePeriods) {
		this.availablePeriods = availablePeriods;
	}
	
	public void setDefaultPeriod(Long defaultPeriod) {
		this.defaultPeriod = defaultPeriod;
	}
	
	public void setIsMandatory(Boolean isMandatory) {
		this.isMandatory = isMandatory;
	}
	
	public void setRealityCheckEnabled(boolean realityCheckEnabled) {
		this.realityCheckEnabled = realityCheckEnabled;
	}

	/**
	 * Unlike most sibling items, this output appends super.toString() after " super = ", so the
	 * inherited state appears nested at the end.
	 */
	@Override
	public String toString() {
		return "RealityCheckConfigurationItemData [availablePeriods=" + availablePeriods + ", realityCheckEnabled = " + realityCheckEnabled + ", isMandatory = " + isMandatory
				+ ", defaultPeriod = " + defaultPeriod + ", super = " + super.toString() + "]";
	}
	
}
