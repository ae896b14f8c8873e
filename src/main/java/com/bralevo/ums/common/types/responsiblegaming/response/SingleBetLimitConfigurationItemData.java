/*
 * A plain bean for one single-bet-limit configuration entry: the period values offered, and
 * whether the limit is enabled and mandatory, all set through setters.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import java.util.List;

public class SingleBetLimitConfigurationItemData {
	private List<String> availablePeriods;
	/**
	 * Boxed Booleans allow a third state: null means unset, and code that unboxes getEnabled or
	 * getMandatory directly throws a NullPointerException in that case.
	 */
	private Boolean enabled;
	private Boolean mandatory;

	public List<String> getAvailablePeriods() {
		return availablePeriods;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public Boolean getMandatory() {
		return mandatory;
	}

	public void setAvailablePeriods(List<String> availablePeriods) {
		this.availablePeriods = availablePeriods;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public void setMandatory(Boolean mandatory) {
		this.mandatory = mandatory;
	}

	@Override
	public String toString() {
		// Lists enabled before availablePeriods, which is not the field declaration order.
		return "SingleBetLimitConfigurationItemData [" +
						"enabled=" + enabled + 
						", availablePeriods=" + availablePeriods + 
						", mandatory=" + mandatory + "]";
	}

}
