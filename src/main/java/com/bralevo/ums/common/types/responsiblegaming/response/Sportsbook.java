/*
 * A subtype of the client-applies base class that adds no state; its text form reads the four
 * inherited values through their getters.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

public class Sportsbook extends AbstractClientAppliesInformation {

	@Override
	public String toString() {
		return "Sportsbook [" +
				"startdate()=" + getStartdate() + 
				", enddate()=" + getEnddate() + 
				", endtype()=" + getEndtype() + 
				", product()=" + getProduct() + "]";
	}
	
	
	
}
