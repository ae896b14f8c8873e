/*
 * A subtype of the client-applies base class that adds no state; its toString prints the four
 * inherited values. Inside this package the simple name System resolves to this class, so
 * java.lang.System must be written fully qualified here.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

public class System extends AbstractClientAppliesInformation {

	@Override
	public String toString() {
		return "System [" +
				"startdate()=" + getStartdate() + 
				", enddate()=" + getEnddate() + 
				", endtype()=" + getEndtype() + 
				", product()=" + getProduct() + "]";
	}
	
	
}
